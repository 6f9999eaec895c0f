// Stands in for a renamed CameraX quirk (camera-camera2): an optional camera quirk.
package camera.quirk;

public class OptionalQuirk {
}
