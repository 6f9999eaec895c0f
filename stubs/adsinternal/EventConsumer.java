package adsinternal;

/**
 * Stand-in for an ads SDK's event consumer (obfuscated).
 */
public interface EventConsumer {

    void consume(Object event);
}
