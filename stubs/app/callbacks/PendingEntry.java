// Stands in for a renamed library entry (not served here) that is dispatched to its target.
package app.callbacks;

public class PendingEntry {
    public final Target target;

    public PendingEntry(Target target) {
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }

    public interface Target {
        void dispatch(PendingEntry entry);
    }
}
