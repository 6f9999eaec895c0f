package adsinternal;

/**
 * Stand-in for an ads SDK's result of an adapter load (obfuscated): the adapter it came from.
 */
public class AdapterResult {

    public final AdapterHandle adapter;

    public AdapterResult(AdapterHandle adapter) {
        this.adapter = adapter;
    }
}
