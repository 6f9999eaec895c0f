package handlers;

import dispatch.RequestDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an unidentified library's request host (renamed): makes requests, keeps them by
 * code and dispatches them.
 */
public class RequestHost {
    public final Map<Integer, RequestBase.Request> requests = new HashMap<>();
    public final RequestDispatcher dispatcher = new RequestDispatcher();

    public RequestBase.Request createRequest() {
        return new RequestBase.Request();
    }
}
