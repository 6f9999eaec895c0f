package runnables;

import handlers.RequestBase;

/**
 * Stand-in for an unidentified library's request action (renamed); running it does nothing.
 */
public class RequestAction implements Runnable {
    public final RequestBase.Request request;
    public final int kind;

    public RequestAction(RequestBase.Request request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
