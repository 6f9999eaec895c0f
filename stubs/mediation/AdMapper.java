package mediation;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation ad mapper (renamed package).
 */
public class AdMapper {
}
