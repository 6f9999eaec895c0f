// Stands in for the CameraX runnable (camera-camera2) that hands onError to the wrapped state
// callback.
package camera;

import android.hardware.camera2.CameraDevice;

public final class ErrorRunnable implements Runnable {
    public final CameraDeviceCompat.StateCallbackExecutor target;
    public final CameraDevice device;
    public final int error;

    public ErrorRunnable(CameraDeviceCompat.StateCallbackExecutor target, CameraDevice device, int error) {
        this.target = target;
        this.device = device;
        this.error = error;
    }

    @Override
    public void run() {
        target.callback.onError(device, error);
    }
}
