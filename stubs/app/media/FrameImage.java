// Stands in for CameraX's ImageProxy (camera-core): a buffered image and its info.
package app.media;

public class FrameImage {
    public final FrameInfo info;

    public FrameImage(FrameInfo info) {
        this.info = info;
    }

    public FrameInfo imageInfo() {
        return info;
    }
}
