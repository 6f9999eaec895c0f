package model;

import android.net.Uri;
import android.provider.MediaStore;

import com.solvobex.calculator.photo.vault.obj.MyFile;

/**
 * Image file of the vault.
 */
public class ImageFile extends MyFile {
    // The folder that files restored from the old version are listed under.
    public static final String DEFAULT_ALBUM = "Downloads/Vault Restored";

    public ImageFile(int id, String name, long size, String originalPath, String currentPath,
            String relativePath, String folderName, long dateAdded, long dateModified, boolean isRecovered) {
        super(id, name, size, originalPath, currentPath, relativePath, folderName, dateAdded, dateModified, isRecovered);
    }

    @Override
    public Uri getCollection() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String getPrivateDirectoryName() {
        return "images";
    }
}
