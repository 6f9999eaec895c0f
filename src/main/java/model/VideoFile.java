/*
 * Mirrors AudioFile for video: it keeps a duration beside the common MyFile fields, which pass
 * through unchanged. It answers with MediaStore's external video collection and the "videos"
 * private folder name.
 */
package model;

import android.net.Uri;
import android.provider.MediaStore;

import com.solvobex.calculator.photo.vault.obj.MyFile;

/**
 * Video file of the vault; duration in milliseconds (99999876 when unknown).
 */
public class VideoFile extends MyFile {
    public long duration;

    public VideoFile(int id, String name, long size, String originalPath, String currentPath,
            String relativePath, String folderName, long dateAdded, long dateModified, boolean isRecovered, long duration) {
        super(id, name, size, originalPath, currentPath, relativePath, folderName, dateAdded, dateModified, isRecovered);
        this.duration = duration;
    }

    @Override
    public Uri getCollection() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String getPrivateDirectoryName() {
        return "videos";
    }
}
