// Stands in for CameraX's CameraAccessExceptionCompat (camera-camera2): a camera device call that
// failed.
package camera;

public class CameraDeviceException extends Exception {

    public CameraDeviceException(Throwable cause) {
        super(cause);
    }
}
