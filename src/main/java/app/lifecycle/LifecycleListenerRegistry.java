/*
 * Contract for adding and removing lifecycle listeners, implemented by LifecycleListenerManager.
 */
package app.lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface LifecycleListenerRegistry {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
