// Stands in for CameraX's CameraCharacteristicsBaseImpl (camera-camera2): holds the wrapped
// characteristics.
package camera;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsBaseImpl implements CharacteristicsCompat.CharacteristicsDelegate {
    public final CameraCharacteristics characteristics;

    public CharacteristicsBaseImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
