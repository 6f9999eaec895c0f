// Stands in for DivKit's view component interface (renamed Div2Component family).
package component;

public interface ViewComponent {
}
