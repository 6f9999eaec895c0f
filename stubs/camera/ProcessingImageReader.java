// Stands in for CameraX's ProcessingImageReader (internal, not served here): the lock and the
// completer it closes through.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ProcessingImageReader {
    public final Object lock = new Object();
    public CallbackToFutureAdapter.Completer<Void> completer;
}
