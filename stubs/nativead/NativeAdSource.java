package nativead;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad as an adapter gets it (obfuscated).
 */
public interface NativeAdSource {
}
