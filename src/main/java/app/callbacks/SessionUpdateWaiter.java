/*
 * Produces a future that completes once a capture result with the given session update id arrives.
 * attachCompleter registers a CaptureResultMatcher on the session's dispatcher and returns a label
 * for the future. invoke passes the session, id and input to kn.l. The session must cast to both
 * CameraSession and x8_2.a_2.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

public final class SessionUpdateWaiter implements CallbackToFutureAdapter.Resolver, r80.a_2 {

    public final Object session;
    public final long sessionId;

    public SessionUpdateWaiter(Object session, long sessionId) {
        this.session = session;
        this.sessionId = sessionId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer callback) {
        ((CameraSession) session).captureResultDispatcher.listeners.add(new CaptureResultMatcher(sessionId, callback));
        return "waitForSessionUpdateId:" + sessionId;
    }

    @Override
    public void invoke(Object input) {
        kn.l((x8_2.a_2) session, sessionId, (x8_2) input);
    }
}
