package com.yandex.mobile.ads.banner;

/**
 * Stand-in for a Yandex Mobile Ads banner internal (obfuscated) whose delayed action R8 merged
 * into DelayedAction; no banner is shown, so it does nothing.
 */
public class d_2 {
    public static void d(d_2 target) {
    }
}
