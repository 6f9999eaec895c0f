package com.google.android.material.datepicker;

import android.content.Context;

/**
 * Stand-in for Material's CalendarItemStyle.create under a public name, which Material keeps
 * package-private; it calls the real one from the same package.
 */
public final class CalendarItemStyles {
    private CalendarItemStyles() {
    }

    public static Object create(Context context, int styleResourceId) {
        return CalendarItemStyle.create(context, styleResourceId);
    }
}
