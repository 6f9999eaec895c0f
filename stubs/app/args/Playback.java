// Stands in for ExoPlayer's Player and its Commands (renamed).
package app.args;

import flags.Flags;

public final class Playback {

    public static final class CommandSet implements BundleValue {
        public static final CommandSet EMPTY = new CommandSet(new Flags(new android.util.SparseBooleanArray(), null), null);
        public final Flags flags;

        public CommandSet(Flags flags, Object marker) {
            this.flags = flags;
        }
    }
}
