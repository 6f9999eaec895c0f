// Stands in for CameraX's CameraCaptureResultImageInfo (camera-core): image info that carries the
// capture result the image came from.
package captureinfo;

import app.media.FrameInfo;
import cameracore.CaptureOutcome;

public class CaptureImageInfo implements FrameInfo {
    public final CaptureOutcome captureResult;

    public CaptureImageInfo(CaptureOutcome captureResult) {
        this.captureResult = captureResult;
    }
}
