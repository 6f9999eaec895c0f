/*
 * Suspend block that removes one intruder record. It deletes the image file at the entity's path
 * if that file exists, then removes the row through the IntruderViewModel's repository DAO. Last,
 * it writes a local log line and an Intruder_deleted analytics event. create and invoke copy the
 * entity and view model into a new instance with the given completion.
 */
package app.vault.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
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
        c = "com.solvobex.calculator.photo.vault.viewModels.CalculatorActivityViewModel$deleteFile$1",
        f = "CalculatorActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteIntruderFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntruderEntity intruderEntity;
    public final IntruderViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null image path makes the File constructor throw NullPointerException, so neither the
        // row nor the event is touched.
        File file = new File(intruderEntity.getImagePath());
        if (file.exists()) {
            // The boolean result is not read, so the row below is deleted whether or not the file
            // went away; a missing file is simply skipped.
            file.delete();
        }
        this.viewModel.repository.dao.delete(intruderEntity);
        Log.i("LOCAL_LOGGER", "log: Intruder_deleted");
        // Sent only after the DAO delete returns; an exception from that call skips both the log
        // line and the event.
        FirebaseAnalytics.getInstance(App.getContext()).logEvent("Intruder_deleted", null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteIntruderFileContinuation(this.intruderEntity, this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        DeleteIntruderFileContinuation continuation = new DeleteIntruderFileContinuation(this.intruderEntity, this.viewModel, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // Argument order is entity then view model, the reverse of AddIntruderContinuation.
    public DeleteIntruderFileContinuation(IntruderEntity intruderEntity, IntruderViewModel intruderViewModel, Continuation<? super DeleteIntruderFileContinuation> completion) {
        super(2, (Continuation) completion);
        this.intruderEntity = intruderEntity;
        this.viewModel = intruderViewModel;
    }
}
