// Stands in for ExoPlayer's VideoSize (not served here).
package video;

import app.args.BundleValue;

/**
 * Unlike ExoPlayer's VideoSize, this stub defines no equals or hashCode, so two equal sizes
 * compare unequal.
 */
public class VideoDimensions implements BundleValue {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoDimensions(int width, int height) {
        this(width, height, 0, 1.0f);
    }

    public VideoDimensions(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
