// Stands in for DivKit's overlay registry (renamed object-graph type).
package overlay;

public class OverlayRegistry {
}
