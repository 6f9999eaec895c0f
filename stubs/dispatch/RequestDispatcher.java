package dispatch;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an unidentified library's request dispatcher (renamed): runs the actions
 * registered with it when dispatched.
 */
public class RequestDispatcher {
    public final Map<Integer, Runnable> actions = new LinkedHashMap<>();

    public void register(int code, Runnable action) {
        actions.put(code, action);
    }

    public void prepare() {
    }

    public void dispatch() {
        for (Runnable action : actions.values()) {
            action.run();
        }
    }
}
