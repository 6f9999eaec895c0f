// Stands in for CameraX's CameraDeviceCompatApi24Impl (camera-camera2); it creates sessions as the
// API 23 implementation does.
package camera;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi24Impl extends CameraDeviceApi23Impl {

    public CameraDeviceApi24Impl(CameraDevice device, HandlerParams params) {
        super(device, params);
    }
}
