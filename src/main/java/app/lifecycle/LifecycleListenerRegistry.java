package app.lifecycle;

/**
 * Lets listeners be added to and removed from a lifecycle source.
 */
public interface LifecycleListenerRegistry {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
