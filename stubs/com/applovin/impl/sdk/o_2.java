// Stands in for AppLovin's SDK core (renamed, not served here). No ad is loaded.
package com.applovin.impl.sdk;

public class o_2 {
}
