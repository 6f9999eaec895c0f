// Stands in for an AppLovin mediation-debugger list adapter (renamed, not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
