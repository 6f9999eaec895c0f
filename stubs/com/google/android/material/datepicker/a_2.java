package com.google.android.material.datepicker;

import android.content.Context;

/**
 * Stand-in for Material's obfuscated name of CalendarItemStyle.create, which Material keeps
 * package-private; it calls the real one from the same package.
 */
public final class a_2 {
    private a_2() {
    }

    public static Object a(Context context, int styleResourceId) {
        return CalendarItemStyle.create(context, styleResourceId);
    }
}
