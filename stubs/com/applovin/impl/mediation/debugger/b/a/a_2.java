// Stands in for an AppLovin mediation-debugger network entry (renamed, not served here).
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
