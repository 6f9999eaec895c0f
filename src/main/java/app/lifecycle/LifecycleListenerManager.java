/*
 * Holds lifecycle listeners and broadcasts start, stop and destroy to them. It remembers the last
 * state so that a listener added later is told that state at once. Listeners sit in a weak-keyed
 * set, so one no longer referenced elsewhere can drop out without removeListener. Each broadcast
 * iterates a snapshot, so a listener may add or remove listeners during its callback.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public class LifecycleListenerManager implements LifecycleListenerRegistry {
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
        // Destroyed takes priority over started, so a listener added after destroy gets only
        // onDestroy even if start was called. A listener added before any start receives onStop.
        if (this.isDestroyed) {
            listener.onDestroy();
        } else if (this.isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    public void start() {
        this.isStarted = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        this.isStarted = false;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStop();
        }
    }

    public void destroy() {
        this.isDestroyed = true;
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }
}
