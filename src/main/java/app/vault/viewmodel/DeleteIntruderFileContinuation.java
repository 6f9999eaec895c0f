package app.vault.viewmodel;

import android.util.Log;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.google.firebase.analytics.FirebaseAnalytics;

import intruder.IntruderDao;

import java.io.File;

/**
 * Suspend block that removes one intruder in a fixed order: its image file, then its database row,
 * then the log line and analytics event.
 */
@rk.e_2(
        c = "com.solvobex.calculator.photo.vault.viewModels.CalculatorActivityViewModel$deleteFile$1",
        f = "CalculatorActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteIntruderFileContinuation extends rk.i_2 implements xk.p_2 {
    public final IntruderEntity intruderEntity;
    public final IntruderViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        d.a_2.j(result);
        File file = new File(intruderEntity.getImagePath());
        // A missing file is skipped, so it never stops the row removal; the result of delete is
        // not checked, so the row goes even if the file stays.
        if (file.exists()) {
            file.delete();
        }
        ((IntruderDao) this.viewModel.repository.dao).delete(intruderEntity);
        Log.i("LOCAL_LOGGER", "log: Intruder_deleted");
        // The event name matches the log text and is sent with no parameters.
        FirebaseAnalytics.getInstance(App.getContext2()).a("Intruder_deleted", null);
        return mk.s_2.a;
    }

    @Override
    public final pk.d_2<mk.s_2> create(Object value, pk.d_2<?> completion) {
        return (pk.d_2<mk.s_2>) (pk.d_2) new DeleteIntruderFileContinuation(this.intruderEntity, this.viewModel, (pk.d_2) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        DeleteIntruderFileContinuation continuation = new DeleteIntruderFileContinuation(this.intruderEntity, this.viewModel, (pk.d_2) completion);
        continuation.invokeSuspend(mk.s_2.a);
        return mk.s_2.a;
    }

    // Takes the entity first and the view model second, the reverse of AddIntruderContinuation.
    public DeleteIntruderFileContinuation(IntruderEntity intruderEntity, IntruderViewModel intruderViewModel, pk.d_2<? super DeleteIntruderFileContinuation> completion) {
        super(2, (pk.d_2) completion);
        this.intruderEntity = intruderEntity;
        this.viewModel = intruderViewModel;
    }
}
