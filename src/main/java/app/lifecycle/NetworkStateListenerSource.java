/*
 * A lifecycle listener type, with a nested callback that is told whether connectivity is present.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface NetworkStateListenerSource extends LifecycleListener {

    public interface OnConnectivityChangeListener {
        void onConnectivityChanged(boolean connected);
    }
}
