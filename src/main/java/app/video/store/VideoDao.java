/*
 * Declares insertion, deletion and live listing of video rows; VideoDaoImpl implements it.
 */
package app.video.store;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface VideoDao {
    void delete(VideoEntity videoEntity);

    LiveData<List<VideoEntity>> getAllVideos();

    void insert(VideoEntity videoEntity);
}
