// Stands in for ExoPlayer's Timeline (obfuscated name): its bundle helpers, window and period creators and RemotableTimeline.
package m8;

import android.os.IBinder;

import app.args.BundleValue;
import collect.ImmutableList;
import collect.RegularImmutableList;

public final class q1_2 {

    // The list a binder carries is not read here: it comes back empty.
    public static ImmutableList b(Object creator, IBinder binder) {
        return new RegularImmutableList();
    }

    public static String t(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static final class d_2 {
        public static final Object w = new Object();
    }

    public static final class b_2 {
        public static final Object j = new Object();
    }

    public static final class c_2 implements BundleValue {
        public final ImmutableList windows, periods;
        public final int[] shuffledIndices;

        public c_2(ImmutableList windows, ImmutableList periods, int[] shuffledIndices) {
            this.windows = windows;
            this.periods = periods;
            this.shuffledIndices = shuffledIndices;
        }
    }
}
