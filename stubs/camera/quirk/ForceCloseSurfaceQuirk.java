// Stands in for a renamed CameraX quirk (camera-camera2): a quirk that forces deferrable surfaces closed.
package camera.quirk;

public class ForceCloseSurfaceQuirk {
}
