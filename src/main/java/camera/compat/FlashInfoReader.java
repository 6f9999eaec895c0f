/*
 * Reports whether the camera has a flash, treating a missing availability key as no flash and
 * logging a warning in that case.
 */
package camera.compat;

import android.hardware.camera2.CameraCharacteristics;

import app.media.Logger;
import camera.CharacteristicsCompat;

public final class FlashInfoReader {
	public static boolean isFlashAvailable(CharacteristicsCompat characteristicsCompat) {
		Boolean isFlashAvailable = characteristicsCompat.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
		if (isFlashAvailable == null) {
			Logger.warn("FlashAvailability",
					"Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.");
		}
		return isFlashAvailable != null ? isFlashAvailable.booleanValue() : false;
	}
}
