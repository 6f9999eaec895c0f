// Stands in for DivKit's action performer (renamed object-graph type).
package action;

public class ActionPerformer {
}
