// Stands in for CameraX's ImageInfo (camera-core): what is known about a captured image.
package app.media;

public interface FrameInfo {
}
