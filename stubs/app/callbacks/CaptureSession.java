// Stands in for CameraX's SynchronizedCaptureSessionBaseImpl (camera-camera2): keeps the surfaces
// it holds and the completer of its opening, and records what it was opened with.
package app.callbacks;

import android.hardware.camera2.CameraDevice;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import camera.futures.Futures;
import camera.params.SessionConfig;

public class CaptureSession {
    public final Object stateLock = new Object();
    public List heldSurfaces = new ArrayList();
    public Object openCompleter;
    public CameraDevice openedDevice;
    public SessionConfig openedConfig;

    public void releaseSurfaces() {
        heldSurfaces = new ArrayList();
    }

    public static ListenableFuture<Void> open(CaptureSession session, CameraDevice device, SessionConfig config, List surfaces) {
        synchronized (session.stateLock) {
            session.openedDevice = device;
            session.openedConfig = config;
            session.heldSurfaces = surfaces;
        }
        return Futures.immediate(null);
    }
}
