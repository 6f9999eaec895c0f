// Stands in for CameraX's SessionConfigurationCompat (camera-camera2): the outputs, executor and
// state callback a capture session is created with.
package camera.params;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public final class SessionConfig {
    public final List<OutputConfiguration> outputs;
    public final Executor executor;
    public final CameraCaptureSession.StateCallback stateCallback;

    public SessionConfig(List<OutputConfiguration> outputs, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        this.outputs = outputs;
        this.executor = executor;
        this.stateCallback = stateCallback;
    }
}
