package app.callbacks;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultMatcher implements CameraSession.CaptureResultListener {

    public final long sessionId;
    public final l1.b_2.a_2 callback;

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        long j = sessionId;
        l1.b_2.a_2 resultCallback = callback;
        // On a matching result the callback is completed with null and true is returned; any other
        // result returns false without touching the callback.
        if (CameraSession.matchesSessionUpdateId(result, j)) {
            resultCallback.a(null);
            return true;
        }
        return false;
    }

    public CaptureResultMatcher(long sessionId, l1.b_2.a_2 callback) {
        this.sessionId = sessionId;
        this.callback = callback;
    }
}
