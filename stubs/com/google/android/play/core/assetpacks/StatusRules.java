package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Core's asset pack status rules (obfuscated): a pack that completed (4), failed
 * (5) or was canceled (6) stays so; any other status may change.
 */
public final class StatusRules {

    private StatusRules() {
    }

    public static boolean canTransition(int from, int to) {
        if (from == 4 || from == 5 || from == 6) {
            return false;
        }
        return to != from;
    }
}
