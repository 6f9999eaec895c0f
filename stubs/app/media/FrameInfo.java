// Stands in for CameraX's ImageInfo (renamed).
package app.media;

public interface FrameInfo {
}
