/*
 * Decides whether a batch of capture requests asks for flash. It returns true only when the quirk
 * is present, flash is on and at least one request uses the auto or always flash exposure mode.
 */
package camera.compat;

import android.hardware.camera2.CaptureRequest;

import java.util.Iterator;
import java.util.List;

import camera.quirk.AeModeQuirk;
import camera.quirk.ProviderLookup;

public class AeModeChecker {
	/**
	 * Looked up once per instance; when it is false, isAutoFlashRequest returns false without
	 * reading the list.
	 */
	public final boolean aeModeAvailable = ProviderLookup.get(AeModeQuirk.class) != null;

	public boolean isAutoFlashRequest(List<CaptureRequest> captureRequests, boolean isFlashOn) {
		boolean found = false;
		if (aeModeAvailable && isFlashOn) {
			Iterator<CaptureRequest> it = captureRequests.iterator();
			while (true) {
				if (!it.hasNext()) {
					break;
				}
				// Every request must carry CONTROL_AE_MODE because the value is unboxed.
				int aeMode = it.next().get(CaptureRequest.CONTROL_AE_MODE);
				if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
					found = true;
					// Stops at the first flash request; an empty list leaves the result false.
					break;
				}
			}
		}
		return found;
	}
}
