// Stands in for ExoPlayer's Timeline (obfuscated name): its bundle helpers, window and period creators and RemotableTimeline.
package m8;

import android.os.IBinder;

import app.args.BundleValue;
import je.o0;
import je.v_2;

public final class q1_2 {

    // The list a binder carries is not read here: it comes back empty.
    public static v_2 b(Object creator, IBinder binder) {
        return new o0();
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
        public final v_2 windows, periods;
        public final int[] shuffledIndices;

        public c_2(v_2 windows, v_2 periods, int[] shuffledIndices) {
            this.windows = windows;
            this.periods = periods;
            this.shuffledIndices = shuffledIndices;
        }
    }
}
