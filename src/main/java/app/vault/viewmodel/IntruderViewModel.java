package app.vault.viewmodel;

import android.app.Application;

import androidx.lifecycle.y_2;

import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import il.e0_2;
import intruder.IntruderDao;
import repository.IntruderRepository;

import java.util.Set;

/**
 * Holds the intruder set that DeleteSelectedIntruderFilesContinuation removes, a loading flag, and
 * the repository whose DAO the intruder blocks call.
 */
public final class IntruderViewModel extends androidx.lifecycle.b_2 implements e0_2 {
       public final il.s_2 job;
       public final y_2<Boolean> isLoading;
       public Set<IntruderEntity> intruders;
       public final IntruderRepository repository;

       @Override
       public pk.f_2 h() {
              // Built from this view model's own job, so every call returns a context on that same
              // job.
              pk.f_2 context = this.job;
              return context.A(nl.k_2.a);
       }

       public final void setIntruders(Set<IntruderEntity> data) {
              this.intruders = data;
       }

       public IntruderViewModel(Application app) {
              super(app);
              this.job = hc.b_2.b(null, 1, null);
              this.isLoading = new y_2<>(Boolean.FALSE);
              // Same value the delete-selected block resets to after it finishes.
              this.intruders = nk.r_2.c;
              AppRoomDatabase.Companion companion = AppRoomDatabase.Companion;
              Application application = f;
              IntruderDao intruderDao = companion.getInstance(application).getIntruderDao();
              this.repository = new IntruderRepository(intruderDao);
              // Created without being kept
              new y_2<>();
       }
}
