package camera.compat;

import android.hardware.camera2.CaptureRequest;

import java.util.Iterator;
import java.util.List;

import camera.quirk.AeModeQuirk;
import camera.quirk.ProviderLookup;

public class AeModeChecker {
	public final boolean aeModeAvailable = ProviderLookup.get(AeModeQuirk.class) != null;

	/**
	 * Returns false without scanning unless the quirk exists and flash is on.
	 */
	public boolean isAutoFlashRequest(List<CaptureRequest> captureRequests, boolean isFlashOn) {
		boolean found = false;
		if (aeModeAvailable && isFlashOn) {
			Iterator<CaptureRequest> it = captureRequests.iterator();
			while (true) {
				if (!it.hasNext()) {
					break;
				}
				// Every request must carry CONTROL_AE_MODE because the value is unboxed. 2 and 3
				// are the auto-flash and always-flash modes.
				int intValue = it.next().get(CaptureRequest.CONTROL_AE_MODE).intValue();
				if (intValue == 2 || intValue == 3) {
					found = true;
					break;
				}
			}
		}
		return found;
	}
}
