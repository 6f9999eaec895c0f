// Stands in for DivKit's background loader (renamed object-graph type).
package core;

public class BackgroundLoader {
}
