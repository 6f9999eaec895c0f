package com.solvobex.calculator.photo.vault.obj;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.Serializable;
import java.util.Locale;

/**
 * A file the vault shows, hides or recovers: where it was (originalPath), where it is now
 * (currentPath: the device path until hidden, then the vault path), and its folder.
 * Serializable so it can travel in intent extras and navigation arguments.
 */
public abstract class MyFile implements Serializable {
    public int id;
    public String name;
    public long size;
    public String originalPath;
    public String currentPath;
    public String relativePath;
    public String folderName;
    // Seconds since the epoch, as MediaStore gives them.
    public long dateAdded;
    public long dateModified;
    public boolean isRecovered;

    public MyFile(int id, String name, long size, String originalPath, String currentPath,
            String relativePath, String folderName, long dateAdded, long dateModified, boolean isRecovered) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.originalPath = originalPath;
        this.currentPath = currentPath;
        this.relativePath = relativePath;
        this.folderName = folderName;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.isRecovered = isRecovered;
    }

    // The MediaStore collection the original file is listed in.
    public abstract Uri getCollection();

    // The folder under the app's files directory that holds the hidden copies of this kind.
    public abstract String getPrivateDirectoryName();

    public String getName() {
        return name;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public String getRelativePath() {
        return relativePath;
    }

    // A hidden file has been moved away from where it was found.
    public boolean isHidden() {
        return currentPath != null && !currentPath.equals(originalPath);
    }

    public boolean isRecovered() {
        return isRecovered;
    }

    // The type share and open-with targets are told, from the name's extension.
    public String getMimeType() {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "*/*";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + ", name=" + name + ", size=" + size + ", originalPath=" + originalPath
                + ", currentPath=" + currentPath + ", folderName=" + folderName + ")";
    }
}
