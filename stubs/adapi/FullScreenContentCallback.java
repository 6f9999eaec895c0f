package adapi;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen content callback (renamed package); every
 * event is ignored unless overridden.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
