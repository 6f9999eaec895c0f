/*
 * Ties one connectivity callback to a lifecycle. On start it joins the shared connectivity
 * monitor's listener list, on stop it leaves it, and destroy does nothing. The monitor's receiver
 * is registered when listeners exist and it is not yet registered, and it is unregistered once the
 * list empties.
 */
package app.lifecycle;

import android.content.Context;

public final class NetworkStateSubscriber implements NetworkStateListenerSource {
    public final Context appContext;
    public final OnConnectivityChangeListener callback;

    public NetworkStateSubscriber(Context context, OnConnectivityChangeListener callback) {
        // Keeps the application context rather than the one passed in, so the subscriber does not
        // hold a short-lived context such as an activity.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }


    public void onStart() {
        ConnectivityMonitor monitor = ConnectivityMonitor.get(this.appContext);
        // Locking the monitor makes the list change and the registration check one step. Two
        // subscribers starting or stopping at the same time therefore cannot both register or both
        // miss the unregister.
        synchronized (monitor) {
            monitor.listeners.add(this.callback);
            if (!monitor.isRegistered && !monitor.listeners.isEmpty()) {
                // The result of register is stored, so a failed registration leaves isRegistered
                // false and the next onStart tries again.
                monitor.isRegistered = monitor.receiver.register();
            }
        }
    }

    public void onStop() {
        ConnectivityMonitor monitor = ConnectivityMonitor.get(this.appContext);
        synchronized (monitor) {
            monitor.listeners.remove(this.callback);
            if (monitor.isRegistered && monitor.listeners.isEmpty()) {
                monitor.receiver.unregister();
                monitor.isRegistered = false;
            }
        }
    }

    public void onDestroy() {
    }
}
