package app.audio;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Persistence operations for audio rows; getAllAudios returns an observable list.
 */
public interface AudioDao {

    void insert(AudioEntity audioEntity);

    void delete(AudioEntity audioEntity);


    LiveData<List<AudioEntity>> getAllAudios();

}
