// Stands in for a renamed library view state host (not served here); its Listener declares no
// method.
package ui;

public final class StateHost {

    public interface Listener {
    }
}
