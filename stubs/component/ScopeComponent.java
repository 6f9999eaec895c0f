// Stands in for DivKit's scope component interface (renamed Div2Component family).
package component;

public interface ScopeComponent {
}
