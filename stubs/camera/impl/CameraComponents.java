// Stands in for CameraX's Quirks (camera-core): the quirks one camera has, looked up by class.
package camera.impl;

import java.util.ArrayList;
import java.util.List;

public class CameraComponents {
    public final List<Object> quirks;

    public CameraComponents(List<Object> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }

    public boolean contains(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }
}
