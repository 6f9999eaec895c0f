/*
 * Adds no fields of its own. It only supplies MediaStore's generic Files collection on external
 * storage, which covers files of any type, and the private folder name for documents.
 */
package model;

import android.net.Uri;
import android.provider.MediaStore;

import com.solvobex.calculator.photo.vault.obj.MyFile;

/**
 * Document file of the vault.
 */
public class DocumentFile extends MyFile {
    public DocumentFile(int id, String name, long size, String originalPath, String currentPath,
            String relativePath, String folderName, long dateAdded, long dateModified, boolean isRecovered) {
        super(id, name, size, originalPath, currentPath, relativePath, folderName, dateAdded, dateModified, isRecovered);
    }

    @Override
    public Uri getCollection() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    public String getPrivateDirectoryName() {
        return "documents";
    }
}
