// Stands in for a renamed CameraX quirk (camera-camera2): the device quirk a completer holder looks up.
package camera.quirk;

public class CameraProvider {
}
