/*
 * Keeps the videos table in step with file events: chosen files are inserted and removed ones
 * deleted through the DAO. videos is the DAO's live listing, fetched once at construction.
 */
package app.video.store;

import androidx.lifecycle.LiveData;

import model.VideoFile;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import mapping.MediaMappers;

import db.FileListener;

import java.util.List;

public final class VideoRepository implements FileListener {
    public final VideoDao videoDao;
    public final LiveData<List<VideoEntity>> videos;

    public VideoRepository(VideoDao videoDao) {
        this.videoDao = videoDao;
        this.videos = videoDao.getAllVideos();
    }

    @Override // db.FileListener
    public void onFileChosen(MyFile myFile) {
        this.videoDao.insert(MediaMappers.toVideoEntity((VideoFile) myFile));
    }

    @Override // db.FileListener
    public void onFileRemoved(MyFile myFile) {
        // Maps the file the same way; the Room DAO then deletes by the mapped id only.
        this.videoDao.delete(MediaMappers.toVideoEntity((VideoFile) myFile));
    }
}
