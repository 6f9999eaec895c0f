package adsinternal;

/**
 * Stand-in for an ads SDK's event (obfuscated).
 */
public class EventPayload {
}
