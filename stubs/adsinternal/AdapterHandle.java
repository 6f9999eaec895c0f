package adsinternal;

/**
 * Stand-in for an ads SDK's handle on a mediation adapter (obfuscated).
 */
public class AdapterHandle {
}
