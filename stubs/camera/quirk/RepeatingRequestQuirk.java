// Stands in for a renamed CameraX quirk (camera-camera2): the quirk that makes a session wait for its repeating request to start.
package camera.quirk;

public class RepeatingRequestQuirk {
}
