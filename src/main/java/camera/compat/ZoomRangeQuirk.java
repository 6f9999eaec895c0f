/*
 * Takes the zoom range from the quirk provider in the camera components, leaving zoomRange null
 * when no provider is present.
 */
package camera.compat;

import android.util.Range;

import camera.impl.CameraComponents;
import camera.quirk.ZoomQuirkProvider;

public class ZoomRangeQuirk {
	public final Range<Integer> zoomRange;

	public ZoomRangeQuirk(CameraComponents components) {
		ZoomQuirkProvider quirkProvider = components.get(ZoomQuirkProvider.class);
		zoomRange = (quirkProvider == null) ? null : quirkProvider.range;
	}
}
