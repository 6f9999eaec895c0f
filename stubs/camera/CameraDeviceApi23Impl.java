// Stands in for CameraX's CameraDeviceCompatApi23Impl (camera-camera2); it creates sessions as the
// base implementation does.
package camera;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi23Impl extends CameraDeviceBaseImpl {

    public CameraDeviceApi23Impl(CameraDevice device, HandlerParams params) {
        super(device, params);
    }
}
