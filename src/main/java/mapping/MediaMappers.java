package mapping;

import app.audio.AudioEntity;
import app.imagedb.ImageEntity;
import app.video.store.VideoEntity;

import model.AudioFile;
import model.ImageFile;
import model.VideoFile;

/**
 * Turns a vault file into its table row; the row keeps the file's id, so the same file deletes
 * the same row.
 */
public final class MediaMappers {
    private MediaMappers() {
    }

    public static AudioEntity toAudioEntity(AudioFile file) {
        return new AudioEntity(file.id, file.name, file.duration, file.size, file.dateAdded, file.currentPath, file.originalPath, file.relativePath, file.isRecovered);
    }

    public static ImageEntity toImageEntity(ImageFile file) {
        return new ImageEntity(file.id, file.name, file.folderName, file.size, file.currentPath, file.originalPath, file.relativePath, file.isRecovered);
    }

    public static VideoEntity toVideoEntity(VideoFile file) {
        return new VideoEntity(file.id, file.name, file.duration, file.size, file.dateAdded, file.currentPath, file.originalPath, file.relativePath, file.isRecovered);
    }
}
