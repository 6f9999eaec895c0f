// Stands in for a Yandex Mobile Ads internal (renamed, not served here): the player whose events
// a listener is told of. No ad is loaded.
package com.yandex.mobile.ads.impl;

public class dr0 {
}
