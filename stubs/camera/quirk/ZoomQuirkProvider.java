// Stands in for a renamed CameraX quirk (camera-camera2): the zoom range a device overrides.
package camera.quirk;

import android.util.Range;

public class ZoomQuirkProvider {
    public final Range<Integer> range;

    public ZoomQuirkProvider(Range<Integer> range) {
        this.range = range;
    }
}
