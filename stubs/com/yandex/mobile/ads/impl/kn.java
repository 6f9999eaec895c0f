// Stands in for a Yandex Mobile Ads internal (renamed, not served here): hands a value on to its
// receiver, tells a listener of a player's events, or marks itself run. No ad is loaded.
package com.yandex.mobile.ads.impl;

public class kn {
    public boolean ran;

    public static void l(x8_2.a_2 receiver, long id, x8_2 value) {
        receiver.id = id;
        receiver.received = value;
    }

    public static void a(kn source, dr0 player, x8_2 listener, qv flags) {
        listener.onEvents(player, flags);
    }

    public static void K(kn target) {
        target.ran = true;
    }
}
