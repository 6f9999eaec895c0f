// Stands in for a Yandex Mobile Ads native-ad internal (renamed, not served here); keeps the list
// it is handed. No ad is shown.
package com.yandex.mobile.ads.nativeads;

import java.util.List;

public class t_2 {
    public List items;

    public static void e(t_2 target, List items) {
        target.items = items;
    }
}
