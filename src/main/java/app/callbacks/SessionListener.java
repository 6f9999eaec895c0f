/*
 * Serves two unrelated callback interfaces with one object, whose four untyped fields mean
 * different things depending on the method called. As a future resolver, it swaps the capture
 * session's held surfaces for a new list, stores the completer and asks the device to configure
 * the session config. As a debugger list click listener, it forwards the four fields together with
 * the clicked adapter and item to a static handler.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.media.MediaUtils;
import camera.CameraDeviceCompat;
import camera.CameraDeviceException;
import camera.impl.DeferrableSurface;
import camera.params.SessionConfig;
import cameracore.SurfaceRefs;

import java.util.List;

/** Opens a capture session, or handles a click in the mediation debugger list. */
public final class SessionListener implements CallbackToFutureAdapter.Resolver, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2 {

    public final Object session;
    public final Object outputs;
    public final Object registry;
    public final Object request;

    public SessionListener(Object session, Object outputs, Object registry, Object request) {
        this.session = session;
        this.outputs = outputs;
        this.registry = registry;
        this.request = request;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws CameraDeviceException, DeferrableSurface.ClosedException {
        CaptureSession captureSession = (CaptureSession) session;
        List list = (List) outputs;
        CameraDeviceCompat device = (CameraDeviceCompat) registry;
        SessionConfig sessionConfig = (SessionConfig) request;
        // The outer lock keeps the surface swap, the completer check and configure together as one
        // step. The inner synchronized block takes the same lock, which is reentrant, so it does
        // not block.
        synchronized (captureSession.stateLock) {
            synchronized (captureSession.stateLock) {
                // The old surfaces are released before the new list is acquired and stored.
                captureSession.releaseSurfaces();
                SurfaceRefs.acquireAll(list);
                captureSession.heldSurfaces = list;
            }
            // A second attach on the same session fails checkState, because openCompleter is never
            // cleared here.
            MediaUtils.checkState(captureSession.openCompleter == null, "The openCaptureSessionCompleter can only set once!");
            captureSession.openCompleter = completer;
            device.impl.configure(sessionConfig);
            // CallbackToFutureAdapter uses the returned string as the future's debug tag.
            return "openCaptureSession[session=" + captureSession + "]";
        }
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.a.a_2.b((com.applovin.impl.mediation.debugger.ui.a.a_2) session,
                (com.applovin.impl.sdk.o_2) outputs, (com.applovin.impl.mediation.debugger.b.a.a_2) registry,
                (com.applovin.impl.mediation.debugger.b.a.b_2) request, adapter, item);
    }
}
