/*
 * Runs one of three deferred actions picked by an integer kind, casting the stored target and
 * argument to the types that branch expects. Kind 0 hands an opened camera to the wrapped state
 * callback, and the camera state forwarder's onOpened creates it that way.
 */
package camera;

import android.hardware.camera2.CameraDevice;

import com.yandex.mobile.ads.impl.ac_2;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public CallbackRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                CameraDeviceCompat.StateCallbackExecutor stateCallbackExecutor = (CameraDeviceCompat.StateCallbackExecutor) this.target;
                CameraDevice cameraDevice = (CameraDevice) this.argument;
                stateCallbackExecutor.callback.onOpened(cameraDevice);
                return;
            case 1:
                com.google.android.exoplayer2.drm.e_2.a_2 pending = (com.google.android.exoplayer2.drm.e_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.e_2) this.argument).x(pending.a, pending.b);
                return;
            // Every kind other than 0 and 1 takes this branch.
            default:
                ac_2.a_2.a((ac_2.a_2) this.target, (Exception) this.argument);
                return;
        }
    }
}
