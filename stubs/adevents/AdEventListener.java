package adevents;

/**
 * Stand-in for the Google Mobile Ads SDK's internal ad-clicked listener (obfuscated).
 */
public interface AdEventListener {

    void onAdClicked();
}
