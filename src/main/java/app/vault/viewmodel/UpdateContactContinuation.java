/*
 * Suspend block that writes an edited ContactEntity back through the ContactViewModel's repository
 * DAO update. The view model and entity are fixed at construction. create and invoke each make a
 * new instance with the same pair and the supplied completion. invokeSuspend runs the update in
 * one step and returns Unit.
 */
package app.vault.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

@DebugMetadata(
        c = "com.solvobex.calculator.photo.vault.viewModels.ContactViewModel$updateContact$1",
        f = "ContactViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateContactContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactEntity contactEntity;
    public final ContactViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed Result passed in is rethrown here, so no update happens after an earlier
        // failure.
        ResultKt.throwOnFailure(result);
        this.viewModel.repository.dao.update(contactEntity);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateContactContinuation(this.viewModel, this.contactEntity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body immediately on the caller's thread and ignores the scope argument; a DAO
        // exception propagates out.
        UpdateContactContinuation continuation = new UpdateContactContinuation(this.viewModel, this.contactEntity, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public UpdateContactContinuation(ContactViewModel contactViewModel, ContactEntity contactEntity, Continuation<? super UpdateContactContinuation> continuation) {
        // Arity 2 matches Function2: the scope and the completion.
        super(2, (Continuation) continuation);
        this.viewModel = contactViewModel;
        this.contactEntity = contactEntity;
    }
}
