package com.applovin.impl.sdk.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the AppLovin SDK's color lookup (obfuscated).
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int colorResource, Context context) {
        return ContextCompat.getColor(context, colorResource);
    }
}
