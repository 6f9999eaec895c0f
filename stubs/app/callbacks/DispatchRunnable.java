// Stands in for the CameraX runnable (camera-camera2) that hands onDisconnected to the wrapped
// state callback (kind 1, the only kind its callers use).
package app.callbacks;

import android.hardware.camera2.CameraDevice;

import camera.CameraDeviceCompat;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CameraDeviceCompat.StateCallbackExecutor) target).callback.onDisconnected((CameraDevice) argument);
    }
}
