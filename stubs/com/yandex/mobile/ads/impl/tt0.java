// Stands in for a Yandex Mobile Ads internal (renamed, not served here); marks itself run. No ad
// is loaded.
package com.yandex.mobile.ads.impl;

public class tt0 {
    public boolean ran;

    public static void g(tt0 target) {
        target.ran = true;
    }
}
