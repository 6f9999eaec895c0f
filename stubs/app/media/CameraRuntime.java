// Stands in for CameraX's CameraX instance (camera-core) that a camera provider is configured with.
package app.media;

public class CameraRuntime {
}
