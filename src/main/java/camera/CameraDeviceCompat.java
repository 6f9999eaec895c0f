/*
 * Wraps a camera device in an implementation chosen by API level, and forwards device state
 * callbacks onto an executor the caller supplies. The constructor picks the implementation once.
 * The handler is wrapped into handler parameters only below API level P. The nested callback turns
 * each of the four state events into a runnable, so the wrapped callback runs wherever the
 * executor runs its tasks.
 */
package camera;

import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.callbacks.DispatchRunnable;
import camera.params.SessionConfig;

public final class CameraDeviceCompat {

    public final DeviceImpl impl;

    public CameraDeviceCompat(CameraDevice device, Handler handler) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On P (API 28) and later, the implementation takes only the device, and the handler is
        // not used.
        if (sdkInt >= Build.VERSION_CODES.P) {
            impl = new CameraDeviceApi28Impl(device);
        } else {
            // Below P, the choice falls through N (24), then M (23), then the base implementation,
            // and each of these gets the handler.
            impl = sdkInt >= Build.VERSION_CODES.N ? new CameraDeviceApi24Impl(device, new CameraDeviceBaseImpl.HandlerParams(handler))
                    : sdkInt >= Build.VERSION_CODES.M ? new CameraDeviceApi23Impl(device, new CameraDeviceBaseImpl.HandlerParams(handler))
                    : new CameraDeviceBaseImpl(device, new CameraDeviceBaseImpl.HandlerParams(handler));
        }
    }

    /**
     * Forwards each camera state callback to the wrapped callback on the given executor.
     */
    public static final class StateCallbackExecutor extends CameraDevice.StateCallback {

        public final Executor executor;
        public final CameraDevice.StateCallback callback;

        public StateCallbackExecutor(Executor executor, CameraDevice.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            executor.execute(new CallbackRunnable(this, camera, 0));
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // A disconnect is dispatched through a separate runnable class, with kind 1.
            executor.execute(new DispatchRunnable(this, camera, 1));
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            executor.execute(new ClosedRunnable(this, camera, 0));
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            executor.execute(new ErrorRunnable(this, camera, error));
        }
    }

    /**
     * Camera device operations that differ between API levels.
     */
    public interface DeviceImpl {
        void configure(@NonNull SessionConfig config) throws CameraDeviceException;
    }

}
