package mediation;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation banner listener (renamed package).
 */
public interface MediationAdListener {
}
