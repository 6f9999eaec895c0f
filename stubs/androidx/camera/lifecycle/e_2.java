// Stands in for CameraX's ProcessCameraProvider (camera-lifecycle, renamed members, not served
// here): the shared provider g, its CameraX instance e and application context f.
package androidx.camera.lifecycle;

import android.content.Context;

import app.media.CameraRuntime;

public final class e_2 {
    public static final e_2 g = new e_2();
    public CameraRuntime e;
    public Context f;
}
