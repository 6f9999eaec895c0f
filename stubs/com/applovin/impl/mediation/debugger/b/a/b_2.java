// Stands in for an AppLovin mediation-debugger ad unit entry (renamed, not served here).
package com.applovin.impl.mediation.debugger.b.a;

public class b_2 {
}
