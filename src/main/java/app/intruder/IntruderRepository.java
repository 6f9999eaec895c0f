package app.intruder;

import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import intruder.IntruderDao;

import java.util.List;

/**
 * The intruder photos' records: the DAO the intruder blocks write through and the live list.
 */
public final class IntruderRepository {
    public final IntruderDao dao;
    public final LiveData<List<IntruderEntity>> intruders;

    public IntruderRepository(IntruderDao dao) {
        this.dao = dao;
        this.intruders = dao.getAllIntruders();
    }

    // Must run off the main thread, like every DAO write.
    public void delete(IntruderEntity intruderEntity) {
        dao.delete(intruderEntity);
    }
}
