// Stands in for CameraX's CaptureSession (camera-camera2): its state under a lock, its repeating
// request, and the listeners told of each capture result.
package app.callbacks;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.LinkedHashSet;
import java.util.Set;

public class CameraSession {
    public final Object lock = new Object();
    public State state = State.INITIALIZED;
    public Object sessionConfig;
    public Object repeatingConfig;
    public final CaptureResultDispatcher captureResultDispatcher = new CaptureResultDispatcher();

    public void applyRepeatingRequest(Object config) {
        repeatingConfig = config;
    }

    // A result answers an update once its request's tag (the update id) reaches the awaited id.
    public static boolean matchesSessionUpdateId(TotalCaptureResult result, long sessionUpdateId) {
        CaptureRequest request = result.getRequest();
        if (request == null || !(request.getTag() instanceof Long)) {
            return false;
        }
        return (Long) request.getTag() >= sessionUpdateId;
    }

    public enum State {
        INITIALIZED, OPENING, OPENED, CLOSED, RELEASED
    }

    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    public static class CaptureResultDispatcher {
        public final Set<CaptureResultListener> listeners = new LinkedHashSet<>();
    }
}
