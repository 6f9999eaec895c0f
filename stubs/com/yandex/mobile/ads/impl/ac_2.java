// Stands in for a Yandex Mobile Ads internal (renamed, not served here); its a_2 keeps the
// exception it is handed. No ad is loaded.
package com.yandex.mobile.ads.impl;

public final class ac_2 {

    public static class a_2 {
        public Exception error;

        public static void a(a_2 target, Exception error) {
            target.error = error;
        }
    }
}
