/*
 * Runs one note insert as a coroutine body. The view model and the note are kept in final fields,
 * and create makes a fresh copy that is bound to a new completion. invokeSuspend then writes the
 * note through the repository's DAO and ends with Unit. The body has no suspension point, so it
 * finishes on its first resume.
 */
package app.vault.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

/**
 * Suspend block that inserts one new note through the notes repository's DAO.
 */
@DebugMetadata(
        c = "com.solvobex.calculator.photo.vault.viewModels.NotesViewModel$insertNote$1",
        f = "NotesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NoteInsertContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteEntity noteEntity;
    public final NotesViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, so a failed start never
        // reaches the insert.
        ResultKt.throwOnFailure(result);
        // Runs on whatever thread resumes this body, so the dispatcher chosen at launch decides
        // whether the DAO call leaves the main thread.
        this.viewModel.repository.dao.insert(noteEntity);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NoteInsertContinuation(this.viewModel, this.noteEntity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body at once on a fresh copy holding the same view model and note.
        NoteInsertContinuation continuation = new NoteInsertContinuation(this.viewModel, this.noteEntity, (Continuation) completion);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public NoteInsertContinuation(NotesViewModel notesViewModel, NoteEntity noteEntity, Continuation<? super NoteInsertContinuation> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion.
        super(2, (Continuation) continuation);
        this.viewModel = notesViewModel;
        this.noteEntity = noteEntity;
    }
}
