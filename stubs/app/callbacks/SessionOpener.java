// Stands in for the CameraX session-opening callback (camera-camera2) that names the session to
// open.
package app.callbacks;

import camera.compat.CaptureSessionHolder;

public class SessionOpener implements CaptureSessionHolder.SessionListener {
    public final Object session;

    public SessionOpener(Object session) {
        this.session = session;
    }
}
