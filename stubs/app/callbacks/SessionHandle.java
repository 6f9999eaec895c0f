// Stands in for CameraX's SynchronizedCaptureSession (camera-camera2): a session whose opening
// can be waited for.
package app.callbacks;

import com.google.common.util.concurrent.ListenableFuture;

public interface SessionHandle {
    ListenableFuture<Void> getOpeningFuture();
}
