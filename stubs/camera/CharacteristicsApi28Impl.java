// Stands in for CameraX's CameraCharacteristicsApi28Impl (camera-camera2); it reads the wrapped
// characteristics as the base implementation does.
package camera;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsApi28Impl extends CharacteristicsBaseImpl {

    public CharacteristicsApi28Impl(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
