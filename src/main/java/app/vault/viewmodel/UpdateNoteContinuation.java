/*
 * Suspend block that saves an edited NoteEntity through the NotesViewModel's repository DAO
 * update. Both references are captured at construction. create and invoke each build a fresh
 * instance holding them with the given completion. invokeSuspend performs the update without
 * suspending and returns Unit.
 */
package app.vault.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

@DebugMetadata(
        c = "com.solvobex.calculator.photo.vault.viewModels.NotesViewModel$updateNote$1",
        f = "NotesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateNoteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteEntity noteEntity;
    public final NotesViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed Result, which skips the update.
        ResultKt.throwOnFailure(result);
        this.viewModel.repository.dao.update(noteEntity);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateNoteContinuation(this.viewModel, this.noteEntity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        UpdateNoteContinuation continuation = new UpdateNoteContinuation(this.viewModel, this.noteEntity, (Continuation) completion);
        // Executes the body synchronously on the calling thread; the scope argument is not used,
        // and any DAO exception reaches the caller.
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public UpdateNoteContinuation(NotesViewModel notesViewModel, NoteEntity noteEntity, Continuation<? super UpdateNoteContinuation> continuation) {
        // Arity 2 matches Function2: the scope and the completion passed to invoke.
        super(2, (Continuation) continuation);
        this.viewModel = notesViewModel;
        this.noteEntity = noteEntity;
    }
}
