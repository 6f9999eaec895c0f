// Stands in for a renamed library task queue (not served here); its items are queued tasks.
package tasks;

public final class TaskQueue {

    public interface Item extends QueuedTask {
    }
}
