/*
 * Checks two lifecycle pieces: LifecycleListenerManager fans start, stop and destroy out to every
 * registered listener and tells a listener added later the current state, and
 * NetworkStateSubscriber reports connectivity changes to a callback only between onStart and
 * onStop. Connectivity is driven by setting the shadow's active network, sending the connectivity
 * broadcast and then idling the main looper so the receiver runs before the next step.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LifecycleListenersTest {

    /**
     * Records each event name in order; onDestroyAction lets a test act from inside a listener's
     * destroy callback.
     */
    private static class RecordingListener implements LifecycleListener {
        final List<String> events = new ArrayList<>();
        Runnable onDestroyAction;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onStop() {
            events.add("stop");
        }

        @Override
        public void onDestroy() {
            events.add("destroy");
            if (onDestroyAction != null) {
                onDestroyAction.run();
            }
        }
    }

    @Test
    public void lifecycleManagerHandsEveryEventToItsListeners() {
        LifecycleListenerManager manager = new LifecycleListenerManager();
        RecordingListener first = new RecordingListener();
        RecordingListener second = new RecordingListener();
        RecordingListener late = new RecordingListener();
        // Added during the destroy pass: it is told at once, and the pass goes on unharmed.
        first.onDestroyAction = () -> manager.addListener(late);

        // first joins before start and second after it, so their event lists differ only in the
        // entries before the shared start.
        manager.addListener(first);
        manager.start();
        manager.addListener(second);
        manager.stop();
        manager.destroy();

        // A listener added before any start is told stop.
        assertEquals(Arrays.asList("stop", "start", "stop", "destroy"), first.events);
        assertEquals(Arrays.asList("start", "stop", "destroy"), second.events);
        assertEquals(Arrays.asList("destroy"), late.events);
    }

    @Test
    public void networkSubscriberTellsItsListenerWhenConnectivityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        List<Boolean> changes = new ArrayList<>();
        // changes::add receives the connected flag each time the subscriber reports.
        NetworkStateSubscriber subscriber = new NetworkStateSubscriber(app, changes::add);

        subscriber.onStart();
        setConnected(app, connectivity, false);
        setConnected(app, connectivity, true);
        // After onStop the final disconnect is not reported, so the list ends with true.
        subscriber.onStop();
        setConnected(app, connectivity, false);

        assertEquals(Arrays.asList(false, true), changes);
    }

    private static void setConnected(Application app, ConnectivityManager connectivity, boolean connected) {
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // A Wi-Fi network info in the chosen state becomes the active network before the
        // broadcast, so a receiver asking the ConnectivityManager reads the new state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is posted to the main looper; idling runs the receiver before the
        // next change.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
