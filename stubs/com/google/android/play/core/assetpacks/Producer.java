package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Core's value producer (obfuscated).
 */
public interface Producer {

    Object produce();
}
