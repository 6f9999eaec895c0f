package adsapi;

/**
 * Stand-in for the Google Mobile Ads SDK's load error (renamed package): a code and a message, and
 * the parcel form reported across the SDK's process boundary.
 */
public class LoadError {

    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Object toParcel() {
        return this;
    }
}
