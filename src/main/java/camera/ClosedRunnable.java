/*
 * Runs a deferred action picked by kind. Kind 0 passes a closed camera to the wrapped state
 * callback, as the forwarder's onClosed posts it. Any other kind attaches a future completer to a
 * result target.
 */
package camera;

import android.hardware.camera2.CameraDevice;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import capture.ResultTarget;

public final class ClosedRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ClosedRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CameraDeviceCompat.StateCallbackExecutor stateCallbackExecutor = (CameraDeviceCompat.StateCallbackExecutor) this.target;
                CameraDevice cameraDevice = (CameraDevice) this.argument;
                stateCallbackExecutor.callback.onClosed(cameraDevice);
                return;
            // Every nonzero kind takes this branch, so target and argument must then be a result
            // target and a completer.
            default:
                ((ResultTarget) this.target).attach((CallbackToFutureAdapter.Completer) this.argument);
                return;
        }
    }
}
