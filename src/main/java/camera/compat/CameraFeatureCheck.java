/*
 * Records once, at construction, whether the camera components contain the support quirk.
 */
package camera.compat;

import camera.impl.CameraComponents;
import camera.quirk.SupportQuirk;

public class CameraFeatureCheck {
	public final boolean supported;

	public CameraFeatureCheck(CameraComponents components) {
		supported = components.contains(SupportQuirk.class);
	}
}
