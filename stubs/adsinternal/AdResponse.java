package adsinternal;

/**
 * Stand-in for an ads SDK's ad response (obfuscated).
 */
public class AdResponse {
}
