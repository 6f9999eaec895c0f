// Stands in for CameraX's DeferrableSurfaces (camera-core): takes a use of each surface, failing on
// one already closed.
package cameracore;

import java.util.List;

import camera.impl.DeferrableSurface;

public final class SurfaceRefs {

    private SurfaceRefs() {
    }

    public static void acquireAll(List<DeferrableSurface> surfaces) throws DeferrableSurface.ClosedException {
        for (DeferrableSurface surface : surfaces) {
            if (surface.closed) {
                throw new DeferrableSurface.ClosedException("Surface closed");
            }
        }
        for (DeferrableSurface surface : surfaces) {
            surface.useCount++;
        }
    }
}
