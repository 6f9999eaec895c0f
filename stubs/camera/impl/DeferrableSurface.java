// Stands in for CameraX's DeferrableSurface (camera-core): a surface that can be closed and
// counts its users.
package camera.impl;

public class DeferrableSurface {
    public boolean closed;
    public int useCount;

    public void close() {
        closed = true;
    }

    public static class ClosedException extends Exception {

        public ClosedException(String message) {
            super(message);
        }
    }
}
