// Stands in for a Yandex Mobile Ads internal (renamed, not served here): a value and its a_2
// receiver, which keeps what it is handed. No ad is loaded.
package com.yandex.mobile.ads.impl;

public class x8_2 {

    public static class a_2 {
        public x8_2 received;
        public long id;
    }
}
