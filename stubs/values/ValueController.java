// Stands in for DivKit's value controller (renamed object-graph type).
package values;

public class ValueController {
}
