/*
 * Closes deferrable surfaces ahead of time on cameras that carry any of three force-close quirks,
 * whose presence is read once in the constructor.
 */
package camera.compat;

import java.util.List;

import app.media.Logger;

import camera.impl.CameraComponents;
import camera.impl.DeferrableSurface;
import camera.quirk.ForceCloseDeviceQuirk;
import camera.quirk.ForceCloseSessionQuirk;
import camera.quirk.ForceCloseSurfaceQuirk;

public class DeferrableSurfaceCloser {
    public final boolean hasForceCloseSurfaceQuirk;
    public final boolean hasForceCloseDeviceQuirk;
    public final boolean hasForceCloseSessionQuirk;

    /**
     * The surface quirk is read from the second component set, and the device and session quirks
     * from the first.
     */
    public DeferrableSurfaceCloser(CameraComponents components, CameraComponents components2) {
        this.hasForceCloseSurfaceQuirk = components2.contains(ForceCloseSurfaceQuirk.class);
        this.hasForceCloseDeviceQuirk = components.contains(ForceCloseDeviceQuirk.class);
        this.hasForceCloseSessionQuirk = components.contains(ForceCloseSessionQuirk.class);
    }

    public void closeSurfaces(List<DeferrableSurface> list) {
        // With no quirk, or with a null list, nothing is closed or logged; an empty list still
        // logs.
        if (needsForceClose() && list != null) {
            for (DeferrableSurface deferrableSurface : list) {
                deferrableSurface.close();
            }
            Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }

    public boolean needsForceClose() {
        // True when at least one of the three quirks was found.
        return this.hasForceCloseSurfaceQuirk || this.hasForceCloseDeviceQuirk || this.hasForceCloseSessionQuirk;
    }
}
