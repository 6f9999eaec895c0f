// Stands in for Firebase transport's SynchronizationGuard (not served here): a critical section
// is the work run under the guard.
package sync;

public interface SyncGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
