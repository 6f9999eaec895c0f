package com.applovin.impl.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the AppLovin SDK's time formatting (obfuscated): a time of day, with or without the
 * milliseconds.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String formatTime(long timeMillis, boolean withMillis) {
        String pattern = withMillis ? "HH:mm:ss.SSS" : "HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}
