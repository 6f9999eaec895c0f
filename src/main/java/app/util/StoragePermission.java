package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.solvobex.calculator.photo.vault.App;

/**
 * The app's storage access check.
 */
public final class StoragePermission {
    private StoragePermission() {
    }

    /**
     * Whether the app may write files back to shared storage: all-files access from Android 11,
     * the read and write storage permissions before.
     */
    public static boolean isGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The primary shared storage, which the no-argument form also asks about.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        Context context = App.getContext();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
