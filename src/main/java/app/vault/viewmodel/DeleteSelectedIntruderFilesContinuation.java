/*
 * Suspend block that removes every intruder in the view model's selectedIntruders set. For each
 * entry it deletes the image file if present, deletes the row through the repository DAO, and logs
 * an Intruder_deleted event. Afterwards it empties the selection and posts false to both the
 * loading and selection-mode LiveData. It holds only the view model and reads the selection when
 * the body runs, not when the block is built.
 */
package app.vault.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

@DebugMetadata(
        c = "com.solvobex.calculator.photo.vault.viewModels.CalculatorActivityViewModel$deleteSelectedFile$1",
        f = "CalculatorActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteSelectedIntruderFilesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntruderViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The for-each takes the set's iterator once, so replacing selectedIntruders during the
        // loop does not change which entries are visited; an empty set skips straight to the
        // resets.
        for (IntruderEntity intruderEntity : this.viewModel.selectedIntruders) {
            File file = new File(intruderEntity.getImagePath());
            if (file.exists()) {
                file.delete();
            }

            // For each entry the row deletion follows the file step, whether or not the file was
            // actually removed.
            this.viewModel.repository.dao.delete(intruderEntity);
            Log.i("LOCAL_LOGGER", "log: Intruder_deleted");
            FirebaseAnalytics.getInstance(App.getContext()).logEvent("Intruder_deleted", null);
        }

        // Cleared before the LiveData posts, so an observer reacting to those values already finds
        // an empty selection.
        this.viewModel.selectedIntruders = SetsKt.emptySet();
        // Reached only once every entry is handled; an exception in the loop skips both this and
        // the set reset. Leaving selection mode hides the delete button and resets its count.
        this.viewModel.isLoading.postValue(Boolean.FALSE);
        this.viewModel.selectionMode.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteSelectedIntruderFilesContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        DeleteSelectedIntruderFilesContinuation continuation = new DeleteSelectedIntruderFilesContinuation(this.viewModel, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public DeleteSelectedIntruderFilesContinuation(IntruderViewModel intruderViewModel, Continuation<? super DeleteSelectedIntruderFilesContinuation> continuation) {
        // Arity 2 matches Function2: the scope and the completion given to invoke.
        super(2, (Continuation) continuation);
        this.viewModel = intruderViewModel;
    }
}
