package app.vault.viewmodel;

import android.util.Log;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.google.firebase.analytics.FirebaseAnalytics;

import intruder.IntruderDao;

import java.io.File;

/**
 * Suspend block that deletes every intruder in the view model's set, then resets the set.
 */
@rk.e_2(
        c = "com.solvobex.calculator.photo.vault.viewModels.CalculatorActivityViewModel$deleteSelectedFile$1",
        f = "CalculatorActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteSelectedIntruderFilesContinuation extends rk.i_2 implements xk.p_2 {
    public final IntruderViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        d.a_2.j(result);

        // Reads the set held when the block runs, not when it was launched. Each entry gets the
        // same file-then-row order and its own log line and event, so three entries send three
        // events; an empty set deletes nothing but still reaches the reset.
        for (IntruderEntity intruderEntity : this.viewModel.intruders) {
            File file = new File(intruderEntity.getImagePath());
            if (file.exists()) {
                file.delete();
            }

            ((IntruderDao) this.viewModel.repository.dao).delete(intruderEntity);
            Log.i("LOCAL_LOGGER", "log: Intruder_deleted");
            FirebaseAnalytics.getInstance(App.getContext2()).a("Intruder_deleted", null);
        }

        // Replaced only after the loop, so the set is never swapped while it is being walked; this
        // is the same value the view model starts with.
        this.viewModel.intruders = nk.r_2.c;
        // Reached only once every entry is handled; an exception in the loop skips both this and
        // the set reset.
        this.viewModel.isLoading.j(Boolean.FALSE);
        return mk.s_2.a;
    }

    @Override
    public final pk.d_2<mk.s_2> create(Object value, pk.d_2<?> completion) {
        return (pk.d_2<mk.s_2>) (pk.d_2) new DeleteSelectedIntruderFilesContinuation(this.viewModel, (pk.d_2) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        DeleteSelectedIntruderFilesContinuation continuation = new DeleteSelectedIntruderFilesContinuation(this.viewModel, (pk.d_2) completion);
        continuation.invokeSuspend(mk.s_2.a);
        return mk.s_2.a;
    }

    public DeleteSelectedIntruderFilesContinuation(IntruderViewModel intruderViewModel, pk.d_2<? super DeleteSelectedIntruderFilesContinuation> continuation) {
        super(2, (pk.d_2) continuation);
        this.viewModel = intruderViewModel;
    }
}
