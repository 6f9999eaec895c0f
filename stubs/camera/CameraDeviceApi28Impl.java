// Stands in for CameraX's CameraDeviceCompatApi28Impl (camera-camera2): creates a capture session
// from a SessionConfiguration, whose callbacks run on the config's executor.
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import camera.params.SessionConfig;

public class CameraDeviceApi28Impl implements CameraDeviceCompat.DeviceImpl {
    public final CameraDevice device;

    public CameraDeviceApi28Impl(CameraDevice device) {
        this.device = device;
    }

    @Override
    public void configure(SessionConfig config) throws CameraDeviceException {
        try {
            device.createCaptureSession(new SessionConfiguration(SessionConfiguration.SESSION_REGULAR,
                    config.outputs, config.executor, config.stateCallback));
        } catch (CameraAccessException e) {
            throw new CameraDeviceException(e);
        }
    }
}
