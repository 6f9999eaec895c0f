// Stands in for DivKit's evaluator (renamed object-graph type).
package evaluation;

public class Evaluator {
}
