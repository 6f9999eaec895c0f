// Stands in for CameraX's DeviceQuirks (camera-camera2): the quirks of the device, looked up by
// class. A real device reports none here.
package camera.quirk;

import java.util.ArrayList;
import java.util.List;

import camera.impl.CameraComponents;

public final class ProviderLookup {
    public static final List<Object> quirks = new ArrayList<>();

    private ProviderLookup() {
    }

    public static <T> T get(Class<T> quirkClass) {
        return new CameraComponents(quirks).get(quirkClass);
    }
}
