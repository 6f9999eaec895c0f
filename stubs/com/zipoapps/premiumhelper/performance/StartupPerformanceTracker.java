package com.zipoapps.premiumhelper.performance;

/**
 * Stand-in for the PremiumHelper SDK's start-up timing: e is the shared tracker, d the data it
 * records (none unless given).
 */
public class StartupPerformanceTracker {

    public static StartupPerformanceTracker e;

    public final StartupData d;

    public StartupPerformanceTracker(StartupData d) {
        this.d = d;
    }

    public static class StartupData {
        public long phStartTimestamp;

        public void setPhStartTimestamp(long phStartTimestamp) {
            this.phStartTimestamp = phStartTimestamp;
        }
    }
}
