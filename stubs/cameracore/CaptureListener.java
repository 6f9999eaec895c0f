// Stands in for CameraX's CameraCaptureCallback (camera-core): told when a capture completes.
package cameracore;

public abstract class CaptureListener {

    public void onCaptureCompleted(CaptureOutcome result) {
    }
}
