// Stands in for ExoPlayer's Timeline: its bundle helpers, window and period creators and RemotableTimeline.
package media;

import android.os.IBinder;

import app.args.BundleValue;
import collect.ImmutableList;
import collect.RegularImmutableList;

public final class Timeline {

    // The list a binder carries is not read here: it comes back empty.
    public static ImmutableList fromBundleListRetriever(Object creator, IBinder binder) {
        return new RegularImmutableList();
    }

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static final class Window {
        public static final Object CREATOR = new Object();
    }

    public static final class Period {
        public static final Object CREATOR = new Object();
    }

    public static final class RemotableTimeline implements BundleValue {
        public final ImmutableList windows, periods;
        public final int[] shuffledIndices;

        public RemotableTimeline(ImmutableList windows, ImmutableList periods, int[] shuffledIndices) {
            this.windows = windows;
            this.periods = periods;
            this.shuffledIndices = shuffledIndices;
        }
    }
}
