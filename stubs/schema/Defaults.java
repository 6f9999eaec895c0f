// Stands in for DivKit's renamed default-values object of its schema classes.
package schema;

public class Defaults {
}
