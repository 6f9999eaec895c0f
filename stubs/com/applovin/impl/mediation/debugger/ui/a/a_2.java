// Stands in for an AppLovin mediation-debugger screen (renamed, not served here); keeps the item
// last clicked.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.o_2;

public class a_2 {
    public c_2 clicked;

    public static void b(a_2 screen, o_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 network,
            com.applovin.impl.mediation.debugger.b.a.b_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, c_2 item) {
        screen.clicked = item;
    }
}
