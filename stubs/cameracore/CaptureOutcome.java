// Stands in for CameraX's CameraCaptureResult (camera-core): the result of one capture.
package cameracore;

public class CaptureOutcome {
}
