// Stands in for DivKit's root component interface (renamed Div2Component family).
package component;

public interface RootComponent {
}
