// Stands in for CameraX's SynchronizedCaptureSessionBaseImpl (camera-camera2): keeps the surfaces
// it holds and the completer of its opening, which its state callback completes once the camera
// has configured the session.
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import camera.CameraDeviceCompat;
import camera.params.SessionConfig;

public class CaptureSession {
    public final Object stateLock = new Object();
    public List heldSurfaces = new ArrayList();
    public Object openCompleter;
    public CameraCaptureSession configuredSession;

    // The callback a session config for this session carries.
    public final CameraCaptureSession.StateCallback stateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            configuredSession = session;
            ((CallbackToFutureAdapter.Completer) openCompleter).set(null);
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            ((CallbackToFutureAdapter.Completer) openCompleter).setException(new IllegalStateException("onConfigureFailed"));
        }
    };

    public void releaseSurfaces() {
        heldSurfaces = new ArrayList();
    }

    public static ListenableFuture<Void> open(CaptureSession session, CameraDevice device, SessionConfig config, List surfaces) {
        return CallbackToFutureAdapter.getFuture(new SessionListener(session, surfaces, new CameraDeviceCompat(device, null), config));
    }
}
