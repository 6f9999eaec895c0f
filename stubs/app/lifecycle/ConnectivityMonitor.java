package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Glide's SingletonConnectivityReceiver (com.bumptech.glide.manager), whose members are
 * package-private: one connectivity receiver for the application, shared by every subscriber.
 */
public final class ConnectivityMonitor {
    private static volatile ConnectivityMonitor instance;

    public final Set<NetworkStateListenerSource.OnConnectivityChangeListener> listeners = new HashSet<>();
    public boolean isRegistered;
    public final NetworkReceiver receiver;

    private ConnectivityMonitor(Context context) {
        this.receiver = new NetworkReceiver(context);
    }

    public static ConnectivityMonitor get(Context context) {
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (instance == null) {
                    instance = new ConnectivityMonitor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Listens for the system's connectivity broadcast and tells the listeners when the state flips.
     */
    public final class NetworkReceiver extends BroadcastReceiver {
        private final Context context;
        private boolean isConnected;

        NetworkReceiver(Context context) {
            this.context = context;
        }

        /**
         * Listens for the CONNECTIVITY_ACTION broadcast on every API level, unlike Glide, which on
         * API 24 and up registers a default network callback instead.
         */
        public boolean register() {
            isConnected = isConnected();
            try {
                context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                return true;
            } catch (SecurityException e) {
                return false;
            }
        }

        public void unregister() {
            context.unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean wasConnected = isConnected;
            isConnected = isConnected();
            if (wasConnected == isConnected) {
                return;
            }
            List<NetworkStateListenerSource.OnConnectivityChangeListener> snapshot;
            synchronized (ConnectivityMonitor.this) {
                snapshot = new ArrayList<>(listeners);
            }
            for (NetworkStateListenerSource.OnConnectivityChangeListener listener : snapshot) {
                listener.onConnectivityChanged(isConnected);
            }
        }

        /**
         * A RuntimeException from getActiveNetworkInfo propagates from here, unlike Glide, which
         * catches it and treats the device as connected.
         */
        private boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
