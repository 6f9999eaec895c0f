// Stands in for ExoPlayer's AdPlaybackState: its ad groups and durations.
package media;

public final class AdPlaybackState implements app.args.BundleValue {
    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    // An ad group, read by the merged creator group's kind 1.
    public static final class AdGroup implements app.args.BundleValue {
        public static final app.args.BundleValue.Deserializer<AdGroup> CREATOR = new app.callbacks.v0_2(1);

        public final long timeUs;

        /**
         * Only the group's start time is kept here; ExoPlayer's AdGroup also holds ad counts,
         * states, URIs and durations.
         */
        public AdGroup(long timeUs) {
            this.timeUs = timeUs;
        }
    }
}
