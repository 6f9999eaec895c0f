// Stands in for DivKit's player creator (renamed object-graph type).
package media;

public class PlayerCreator {
}
