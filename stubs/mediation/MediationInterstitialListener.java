package mediation;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation interstitial listener (renamed package).
 */
public interface MediationInterstitialListener {
}
