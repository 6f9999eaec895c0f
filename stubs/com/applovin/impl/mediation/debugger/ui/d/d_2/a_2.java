// Stands in for the AppLovin mediation-debugger item click listener (renamed, not served here).
package com.applovin.impl.mediation.debugger.ui.d.d_2;

import com.applovin.impl.mediation.debugger.ui.d.c_2;

public interface a_2 {
    void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, c_2 item);
}
