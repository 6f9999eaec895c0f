// Stands in for a renamed CameraX quirk (camera-camera2): the quirk a feature check looks for.
package camera.quirk;

public class SupportQuirk {
}
