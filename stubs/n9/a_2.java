// Stands in for ExoPlayer's AdPlaybackState (obfuscated name): its ad groups and durations.
package n9;

public final class a_2 implements app.args.BundleValue {
    public final Object adsId;
    public final a_3[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public a_2(Object adsId, a_3[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static String f(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    // An ad group, read by the merged creator group's kind 1.
    public static final class a_3 implements app.args.BundleValue {
        public static final app.args.BundleValue.Deserializer<a_3> j = new app.callbacks.v0_2(1);

        public final long timeUs;

        public a_3(long timeUs) {
            this.timeUs = timeUs;
        }
    }
}
