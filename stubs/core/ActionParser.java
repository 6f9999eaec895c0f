// Stands in for DivKit's action parser (renamed object-graph type).
package core;

public class ActionParser {
}
