// Stands in for ExoPlayer's VideoSize (not served here).
package video;

public class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
