package app.tasks;

/**
 * Stand-in for Play Core's task completion listener (renamed package).
 */
public interface CompletionListener {

    void onComplete(ResultFuture task);
}
