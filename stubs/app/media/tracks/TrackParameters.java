// Stands in for ExoPlayer's TrackSelectionParameters (not served here) and its builder:
// the track types whose overrides are cleared or that are disabled.
package app.media.tracks;

import java.util.HashSet;
import java.util.Set;

public class TrackParameters {
    public final Set<Integer> clearedTypes = new HashSet<>();
    public final Set<Integer> disabledTypes = new HashSet<>();
    public int ignoredTextFlags;

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static class Builder {
        private final TrackParameters result = new TrackParameters();

        Builder(TrackParameters from) {
            result.clearedTypes.addAll(from.clearedTypes);
            result.disabledTypes.addAll(from.disabledTypes);
            result.ignoredTextFlags = from.ignoredTextFlags;
        }

        public Builder clearOverridesOfType(int trackType) {
            result.clearedTypes.add(trackType);
            return this;
        }

        public Builder setIgnoredTextSelectionFlags(int flags) {
            result.ignoredTextFlags = flags;
            return this;
        }

        // Disables or enables a track type.
        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                result.disabledTypes.add(trackType);
            } else {
                result.disabledTypes.remove(trackType);
            }
            return this;
        }

        public TrackParameters build() {
            return result;
        }
    }
}
