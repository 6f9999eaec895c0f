// Stands in for CameraX's CameraManagerCompat (camera-camera2): its callback wrapper holds the
// availability callback it forwards to.
package camera;

import android.hardware.camera2.CameraManager;

public final class CameraManagerWrapper {

    public static class CallbackWrapper {
        public final CameraManager.AvailabilityCallback wrappedCallback;

        public CallbackWrapper(CameraManager.AvailabilityCallback wrappedCallback) {
            this.wrappedCallback = wrappedCallback;
        }
    }
}
