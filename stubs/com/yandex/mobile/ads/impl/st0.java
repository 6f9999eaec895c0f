// Stands in for a Yandex Mobile Ads internal (renamed, not served here); marks itself run. No ad
// is loaded.
package com.yandex.mobile.ads.impl;

public class st0 {
    public boolean ran;

    public static void b(st0 target) {
        target.ran = true;
    }
}
