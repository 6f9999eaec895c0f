// Stands in for ExoPlayer's TrackSelectionParameters (renamed, not served here) and its builder:
// the track types whose overrides are cleared or that are disabled.
package ha;

import java.util.HashSet;
import java.util.Set;

public class t_2 {
    public final Set<Integer> clearedTypes = new HashSet<>();
    public final Set<Integer> disabledTypes = new HashSet<>();
    public int ignoredTextFlags;

    public Builder b() {
        return new Builder(this);
    }

    public static class Builder {
        private final t_2 result = new t_2();

        Builder(t_2 from) {
            result.clearedTypes.addAll(from.clearedTypes);
            result.disabledTypes.addAll(from.disabledTypes);
            result.ignoredTextFlags = from.ignoredTextFlags;
        }

        // Clears the overrides of a track type.
        public Builder b(int trackType) {
            result.clearedTypes.add(trackType);
            return this;
        }

        // Sets the ignored text selection flags.
        public Builder e(int flags) {
            result.ignoredTextFlags = flags;
            return this;
        }

        // Disables or enables a track type.
        public Builder h(int trackType, boolean disabled) {
            if (disabled) {
                result.disabledTypes.add(trackType);
            } else {
                result.disabledTypes.remove(trackType);
            }
            return this;
        }

        public t_2 a() {
            return result;
        }
    }
}
