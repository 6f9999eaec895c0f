/*
 * Adds a duration to the common MyFile fields and tells MyFile which MediaStore collection and
 * private folder name belong to audio. The ten shared constructor arguments go straight to the
 * super constructor in the same order.
 */
package model;

import android.net.Uri;
import android.provider.MediaStore;

import com.solvobex.calculator.photo.vault.obj.MyFile;

/**
 * Audio file of the vault; duration in milliseconds (99999876 when unknown).
 */
public class AudioFile extends MyFile {
    public long duration;

    public AudioFile(int id, String name, long size, String originalPath, String currentPath,
            String relativePath, String folderName, long dateAdded, long dateModified, boolean isRecovered, long duration) {
        super(id, name, size, originalPath, currentPath, relativePath, folderName, dateAdded, dateModified, isRecovered);
        this.duration = duration;
    }

    @Override
    public Uri getCollection() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public String getPrivateDirectoryName() {
        return "audios";
    }
}
