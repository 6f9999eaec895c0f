package handler;

import auth.AuthCallback;

/**
 * The callbacks of a fingerprint authentication: for the cipher, the MAC and the signature; App
 * gives only the first.
 */
public class CallbackHandler {

    public final AuthCallback cipherCallback;
    public final AuthCallback macCallback;
    public final AuthCallback signatureCallback;

    public CallbackHandler(AuthCallback cipherCallback, AuthCallback macCallback, AuthCallback signatureCallback) {
        this.cipherCallback = cipherCallback;
        this.macCallback = macCallback;
        this.signatureCallback = signatureCallback;
    }
}
