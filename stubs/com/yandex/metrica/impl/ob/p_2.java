package com.yandex.metrica.impl.ob;

/**
 * Stand-in for AppMetrica's billing configuration (obfuscated): how often purchase history is sent.
 */
public class p_2 {

    public final int sendFrequencySeconds;
    public final int firstCollectingInappMaxAgeSeconds;

    public p_2(int sendFrequencySeconds, int firstCollectingInappMaxAgeSeconds) {
        this.sendFrequencySeconds = sendFrequencySeconds;
        this.firstCollectingInappMaxAgeSeconds = firstCollectingInappMaxAgeSeconds;
    }
}
