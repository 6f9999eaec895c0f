/*
 * Records whether the feature quirk is present in the camera components; overridden starts false.
 */
package camera.compat;

import camera.impl.CameraComponents;
import camera.quirk.FeatureQuirk;

public class FeatureFlags {
	public final boolean enabled;

	public boolean overridden = false;

	public FeatureFlags(CameraComponents components) {
		enabled = components.get(FeatureQuirk.class) != null;
	}

}
