package app.vault.viewmodel;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

/**
 * Suspend block that writes one note back through the notes repository's DAO update.
 */
@rk.e_2(
        c = "com.solvobex.calculator.photo.vault.viewModels.NotesViewModel$updateNote$1",
        f = "NotesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateNoteContinuation extends rk.i_2 implements xk.p_2 {
    public final NoteEntity noteEntity;
    public final NotesViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        d.a_2.j(result);
        // Calls repository.dao directly, with no cast as in the intruder and contact blocks.
        this.viewModel.repository.dao.update(noteEntity);
        return mk.s_2.a;
    }

    @Override
    public final pk.d_2<mk.s_2> create(Object value, pk.d_2<?> completion) {
        return (pk.d_2<mk.s_2>) (pk.d_2) new UpdateNoteContinuation(this.viewModel, this.noteEntity, (pk.d_2) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body at once on a fresh copy holding the same view model and note.
        UpdateNoteContinuation continuation = new UpdateNoteContinuation(this.viewModel, this.noteEntity, (pk.d_2) completion);
        continuation.invokeSuspend(mk.s_2.a);
        return mk.s_2.a;
    }

    public UpdateNoteContinuation(NotesViewModel notesViewModel, NoteEntity noteEntity, pk.d_2<? super UpdateNoteContinuation> continuation) {
        super(2, (pk.d_2) continuation);
        this.viewModel = notesViewModel;
        this.noteEntity = noteEntity;
    }
}
