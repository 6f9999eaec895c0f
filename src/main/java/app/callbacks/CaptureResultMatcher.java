/*
 * Checks each total capture result against one session update id. A match completes the stored
 * completer with null and returns true; any other result returns false and leaves the future
 * pending.
 */
package app.callbacks;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultMatcher implements CameraSession.CaptureResultListener {

    public final long sessionId;
    public final CallbackToFutureAdapter.Completer callback;

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        if (CameraSession.matchesSessionUpdateId(result, sessionId)) {
            callback.set(null);
            return true;
        }
        return false;
    }

    public CaptureResultMatcher(long sessionId, CallbackToFutureAdapter.Completer callback) {
        this.sessionId = sessionId;
        this.callback = callback;
    }
}
