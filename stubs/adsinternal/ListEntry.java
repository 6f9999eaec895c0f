package adsinternal;

/**
 * Stand-in for an ads SDK's list entry (obfuscated).
 */
public class ListEntry {
}
