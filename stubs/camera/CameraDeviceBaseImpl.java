// Stands in for CameraX's CameraDeviceCompatBaseImpl (camera-camera2): creates a capture session
// through the pre-API-28 surface-list call, on the handler it was given.
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import camera.params.SessionConfig;

public class CameraDeviceBaseImpl implements CameraDeviceCompat.DeviceImpl {
    public final CameraDevice device;
    public final HandlerParams params;

    public CameraDeviceBaseImpl(CameraDevice device, HandlerParams params) {
        this.device = device;
        this.params = params;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void configure(SessionConfig config) throws CameraDeviceException {
        List<Surface> surfaces = new ArrayList<>();
        for (OutputConfiguration output : config.outputs) {
            surfaces.add(output.getSurface());
        }
        try {
            device.createCaptureSession(surfaces, config.stateCallback, params.handler);
        } catch (CameraAccessException e) {
            throw new CameraDeviceException(e);
        }
    }

    /** The handler the pre-28 calls post their callbacks on. */
    public static final class HandlerParams {
        public final Handler handler;

        public HandlerParams(Handler handler) {
            this.handler = handler;
        }
    }
}
