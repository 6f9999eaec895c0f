/*
 * Kotlin coroutine machinery written in Java: create and invoke each build a new instance bound to
 * the given completion, and invokeSuspend does the work. Every copy carries the same view model
 * and contact, which are fixed at construction.
 */
package contacts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import app.vault.viewmodel.ContactViewModel;

/**
 * Suspend block that adds a new contact through the DAO's insert, like UpdateContactContinuation
 * does for a changed one.
 */
public final class InsertContactContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactEntity contactEntity;
    public final ContactViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failure result; the Unit.INSTANCE that invoke passes
        // goes through.
        ResultKt.throwOnFailure(result);
        this.viewModel.repository.dao.insert(contactEntity);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertContactContinuation(this.viewModel, this.contactEntity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body at once on a fresh instance and returns Unit, without suspending.
        InsertContactContinuation continuation = new InsertContactContinuation(this.viewModel, this.contactEntity, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public InsertContactContinuation(ContactViewModel contactViewModel, ContactEntity contactEntity, Continuation<? super InsertContactContinuation> continuation) {
        // Arity 2 matches the Function2 this block is called as.
        super(2, (Continuation) continuation);
        this.viewModel = contactViewModel;
        this.contactEntity = contactEntity;
    }
}
