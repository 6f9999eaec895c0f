// Stands in for a Yandex Mobile Ads internal (renamed, not served here); marks itself run. No ad
// is loaded.
package com.yandex.mobile.ads.impl;

public class vt0 {
    public boolean ran;

    public static void g(vt0 target) {
        target.ran = true;
    }
}
