// Stands in for ExoPlayer's Player.PositionInfo (renamed).
package app.args;

public final class PlayerState {

    /**
     * Unlike ExoPlayer's PositionInfo, this has no bundle creator and no toBundle, and two
     * positions are equal only when they are the same object.
     */
    public static final class Position implements BundleValue {
        public final Object windowUid, periodUid;
        public final int windowIndex, periodIndex, adGroupIndex, adIndexInAdGroup;
        public final MediaEntry mediaItem;
        public final long positionMs, contentPositionMs;

        public Position(Object windowUid, int windowIndex, MediaEntry mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.windowIndex = windowIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
