package adsinternal;

/**
 * Stand-in for an ads SDK's result callback (obfuscated).
 */
public interface ResultCallback {

    void onResult(Object result);

    void onError(Throwable error);
}
