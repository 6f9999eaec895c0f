// Stands in for a renamed CameraX quirk (camera-camera2): the device quirk that names a camera extension.
package camera.quirk;

public class ExtensionProvider {
}
