// Stands in for CameraX's Camera2ImplConfig (camera-camera2): capture request options, each keyed
// by its capture request key.
package options;

import android.hardware.camera2.CaptureRequest;

import cameracore.OptionSet;

public final class RequestOptions {
    public final OptionSet options;

    public RequestOptions(OptionSet options) {
        this.options = options;
    }

    public static String keyOption(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
