// Stands in for a Yandex Mobile Ads internal (renamed, not served here): hands a value on to its
// receiver, or marks itself run. No ad is loaded.
package com.yandex.mobile.ads.impl;

public class kn {
    public boolean ran;

    public static void l(x8_2.a_2 receiver, long id, x8_2 value) {
        receiver.id = id;
        receiver.received = value;
    }

    public static void K(kn target) {
        target.ran = true;
    }
}
