// Stands in for CameraX's MutableOptionsBundle (camera-core): options being put together.
package cameracore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutableOptions {
    public static final Object DEFAULT_PRIORITY = "OPTIONAL";
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void put(Object option, Object priority, Object value) {
        values.put(option, value);
    }
}
