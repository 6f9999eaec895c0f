// Stands in for CameraX's CameraManagerCompat API-29 helper (camera-camera2): tells an
// availability callback that camera access priorities changed.
package camera;

import android.hardware.camera2.CameraManager;

public final class CameraCallbacks {

    private CameraCallbacks() {
    }

    public static void notifyCallback(Object callback) {
        ((CameraManager.AvailabilityCallback) callback).onCameraAccessPrioritiesChanged();
    }
}
