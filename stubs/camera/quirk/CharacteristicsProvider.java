// Stands in for a renamed CameraX quirk (camera-camera2): the device quirk that overrides characteristics sizes.
package camera.quirk;

public class CharacteristicsProvider {
}
