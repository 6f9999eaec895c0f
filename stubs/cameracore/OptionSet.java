// Stands in for CameraX's OptionsBundle (camera-core): a fixed copy of options.
package cameracore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionSet {
    public final Map<Object, Object> values;

    private OptionSet(Map<Object, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static OptionSet copyOf(MutableOptions options) {
        return new OptionSet(options.values);
    }
}
