package auth;

/**
 * The fingerprint authentication callback that App hands to the CallbackHandler.
 */
public class AuthCallback {
}
