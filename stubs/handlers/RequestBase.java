package handlers;

/**
 * Stand-in for an unidentified library's request base (renamed) whose request handler R8 merged
 * into DelayedAction: a request made by a RequestHost.
 */
public class RequestBase {
    public static class Request {
    }
}
