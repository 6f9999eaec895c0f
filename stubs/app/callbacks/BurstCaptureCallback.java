// Stands in for CameraX's burst capture callback (camera-camera2): its listener is told when a
// capture sequence completes or aborts.
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;

public final class BurstCaptureCallback {

    public interface SequenceListener {
        void handleSessionEvent(CameraCaptureSession session, int sequenceId, boolean aborted);
    }
}
