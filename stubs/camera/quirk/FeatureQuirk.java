// Stands in for a renamed CameraX quirk (camera-camera2): the quirk that allows the AE-mode override on still captures.
package camera.quirk;

public class FeatureQuirk {
}
