// Stands in for the CameraX session (camera-camera2) that a closing runnable hands its future's
// completer to; it keeps the completer.
package capture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ResultTarget {
    public CallbackToFutureAdapter.Completer completer;

    public void attach(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
