// Stands in for a Yandex Mobile Ads internal (renamed, not served here): its a_2 is a callback
// handed one value, its b_2 one handed a value and the flags of its events. No ad is loaded.
package com.yandex.mobile.ads.impl;

public final class r80 {

    public interface a_2 {
        void invoke(Object value);
    }

    public interface b_2 {
        void a(Object value, qv flags);
    }
}
