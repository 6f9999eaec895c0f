// Stands in for DivKit's overlay controller (renamed object-graph type).
package overlay;

public class OverlayController {
}
