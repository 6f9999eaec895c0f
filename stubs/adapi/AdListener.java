package adapi;

/**
 * Stand-in for the Google Mobile Ads SDK's ad listener (renamed package); every event is ignored
 * unless overridden.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
