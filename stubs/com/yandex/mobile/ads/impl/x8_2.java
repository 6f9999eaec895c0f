// Stands in for a Yandex Mobile Ads internal (renamed, not served here): a value and its a_2
// receiver, which keep what they are handed. No ad is loaded.
package com.yandex.mobile.ads.impl;

public class x8_2 {
    public dr0 player;
    public qv flags;

    public void onEvents(dr0 player, qv flags) {
        this.player = player;
        this.flags = flags;
    }

    public static class a_2 {
        public x8_2 received;
        public long id;
    }
}
