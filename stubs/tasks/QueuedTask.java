// Stands in for a renamed library task (not served here) that a task queue runs.
package tasks;

public interface QueuedTask {
    void execute();
}
