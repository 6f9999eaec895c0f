// Stands in for a renamed library barrier (not served here): its action runs when a wait is
// cancelled.
package app.sync;

public final class SyncBarrier {

    public interface Action {
        Object onWaitCancelled();
    }
}
