package adsinternal;

/**
 * Stand-in for an ads SDK's tracked request (obfuscated): released once its result is known.
 */
public class TrackedRequest {

    public boolean released;

    public static void release(TrackedRequest request) {
        if (request != null) {
            request.released = true;
        }
    }
}
