/*
 * Suspend block that writes one IntruderEntity through the IntruderViewModel's repository DAO
 * insert. The view model and entity are fixed at construction. create and invoke each copy them
 * into a new instance bound to the supplied completion. invokeSuspend performs the single insert
 * with no suspension point and returns Unit.
 */
package app.vault.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

@DebugMetadata(
        c = "com.solvobex.calculator.photo.vault.viewModels.CalculatorActivityViewModel$addIntruder$1",
        f = "CalculatorActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddIntruderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntruderEntity intruderEntity;
    public final IntruderViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result passed in is rethrown here, so the insert never runs after an earlier
        // failure.
        ResultKt.throwOnFailure(result);
        this.viewModel.repository.dao.insert(this.intruderEntity);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AddIntruderContinuation(this.viewModel, this.intruderEntity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        AddIntruderContinuation continuation = new AddIntruderContinuation(this.viewModel, this.intruderEntity, (Continuation) completion);
        // Runs the body at once on the calling thread and ignores the scope argument; Unit comes
        // back after the insert, and a DAO exception propagates to the caller.
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // Argument order is view model then entity, the reverse of the DeleteIntruderFileContinuation
    // constructor.
    public AddIntruderContinuation(IntruderViewModel viewModel, IntruderEntity intruderEntity, Continuation<? super AddIntruderContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.intruderEntity = intruderEntity;
    }
}
