/*
 * Keeps the optional quirk found in the camera components, which is null when absent; hasQuirk
 * reports whether one was found.
 */
package camera.compat;

import camera.impl.CameraComponents;
import camera.quirk.OptionalQuirk;

public class OptionalQuirkHolder {
	public final OptionalQuirk quirk;

	public OptionalQuirkHolder(CameraComponents components) {
		quirk = components.get(OptionalQuirk.class);
	}

	public boolean hasQuirk() {
		return quirk != null;
	}
}
