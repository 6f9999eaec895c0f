package intruder;

import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import java.util.List;

/**
 * Data access for the intruder table; writes run on the caller's thread, off the main thread.
 */
public interface IntruderDao {
    void insert(IntruderEntity intruderEntity);

    void delete(IntruderEntity intruderEntity);

    LiveData<List<IntruderEntity>> getAllIntruders();
}
