// Stands in for an AppLovin mediation-debugger list item (renamed, not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
