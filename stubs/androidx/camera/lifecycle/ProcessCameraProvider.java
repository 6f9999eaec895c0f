// Stands in for CameraX's ProcessCameraProvider (camera-lifecycle, not served here): the shared
// provider appInstance, its CameraX instance cameraX and application context context.
package androidx.camera.lifecycle;

import android.content.Context;

import app.media.CameraRuntime;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider appInstance = new ProcessCameraProvider();
    public CameraRuntime cameraX;
    public Context context;
}
