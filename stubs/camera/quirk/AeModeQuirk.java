// Stands in for a renamed CameraX quirk (camera-camera2): the quirk that turns on the auto-flash AE-mode check.
package camera.quirk;

public class AeModeQuirk {
}
