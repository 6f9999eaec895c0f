// Stands in for a Yandex Mobile Ads internal (renamed, not served here); marks itself run. No ad
// is loaded.
package com.yandex.mobile.ads.impl;

public class n50 {
    public boolean ran;

    public static void b(n50 target) {
        target.ran = true;
    }
}
