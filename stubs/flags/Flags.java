// Stands in for ExoPlayer's FlagSet (renamed).
package flags;

import android.util.SparseBooleanArray;

public final class Flags {
    public final SparseBooleanArray flags;

    public Flags(SparseBooleanArray flags, Object marker) {
        this.flags = flags;
    }
}
