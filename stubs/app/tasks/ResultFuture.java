package app.tasks;

/**
 * Stand-in for Play Core's task (renamed package): the result of an asynchronous call, handed to
 * its completion listeners.
 */
public class ResultFuture<T> {
}
