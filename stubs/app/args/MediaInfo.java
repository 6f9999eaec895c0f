// Stands in for ExoPlayer's MediaMetadata and its builder (renamed); keeps the builder it was built from.
package app.args;

import android.net.Uri;
import android.os.Bundle;

public final class MediaInfo implements BundleValue {
    public final Builder fields;

    /**
     * The built metadata keeps the builder itself, so later changes to the builder show through.
     * ExoPlayer's MediaMetadata copies each field out of the builder when it is built.
     */
    private MediaInfo(Builder fields) {
        this.fields = fields;
    }

    public static String fieldKey(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static final class Builder {
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description;
        public CharSequence writer, composer, conductor, genre, compilation, station;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Uri artworkUri;
        public Bundle extras;
        public RatingValue userRating, overallRating;
        public Integer trackNumber, totalTrackCount, folderType, discNumber, totalDiscCount;
        public Integer recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay;
        public Boolean isPlayable;

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
