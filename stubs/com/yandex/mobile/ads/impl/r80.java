// Stands in for a Yandex Mobile Ads internal (renamed, not served here): its a_2 is a callback
// handed one value. No ad is loaded.
package com.yandex.mobile.ads.impl;

public final class r80 {

    public interface a_2 {
        void invoke(Object value);
    }
}
