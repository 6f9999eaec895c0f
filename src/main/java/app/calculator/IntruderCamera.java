/*
 * Captures a single still with the android.hardware.Camera API and writes the JPEG bytes from the
 * picture callback to the given file. Callback is called only once the file is written. takePhoto
 * checks the permission, picks a camera, starts a preview and requests the picture. save then runs
 * from the picture callback: it releases the camera, creates the parent directory and writes the
 * bytes. Each failure path logs and returns without calling the callback.
 */
package app.calculator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one photo with the front camera (the back one when there is none) into a file, for the
 * intruder records. Without the camera permission or a camera it takes none.
 */
public final class IntruderCamera {

    public interface Callback {
        void onPhotoSaved(File file);
    }

    private IntruderCamera() {
    }

    public static void takePhoto(Context context, File file, Callback callback) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.i("IntruderCamera", "takePhoto: no camera permission");
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return;
        }
        // Stays 0 when no front-facing camera is found; with one back camera, for example, camera
        // 0 is used.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        Camera camera;
        try {
            camera = Camera.open(cameraId);
            // a picture needs a running preview, here into an unseen texture
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            Log.e("IntruderCamera", "takePhoto: the camera could not be opened", e);
            return;
        }
        try {
            // The picture arrives later on the callback, and the camera stays open until save
            // releases it.
            camera.takePicture(null, null, (data, taken) -> save(taken, data, file, callback));
        } catch (RuntimeException e) {
            Log.e("IntruderCamera", "takePhoto: the photo could not be taken", e);
            // The camera is released here only when the request fails; on success save releases
            // it.
            camera.release();
        }
    }

    private static void save(Camera taken, byte[] data, File file, Callback callback) {
        // Released before writing, so the camera is freed even if the file cannot be saved.
        taken.release();
        File directory = file.getParentFile();
        if (directory != null) {
            // The result of mkdirs is not checked. If the directory is missing, the
            // FileOutputStream below throws, and that is logged.
            directory.mkdirs();
        }
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(data);
        } catch (IOException e) {
            Log.e("IntruderCamera", "takePhoto: the photo could not be saved", e);
            return;
        }
        callback.onPhotoSaved(file);
    }
}
