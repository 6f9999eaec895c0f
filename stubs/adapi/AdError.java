package adapi;

/**
 * Stand-in for the Google Mobile Ads SDK's ad error (renamed package): a code, a message and a
 * domain.
 */
public class AdError {

    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
