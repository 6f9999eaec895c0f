package app.vault.viewmodel;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import contact.ContactDao;

/**
 * Suspend block that writes a changed contact back through the DAO's update; the entity is fixed
 * when the block is constructed.
 */
@rk.e_2(
        c = "com.solvobex.calculator.photo.vault.viewModels.ContactViewModel$updateContact$1",
        f = "ContactViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateContactContinuation extends rk.i_2 implements xk.p_2 {
    public final ContactEntity contactEntity;
    public final ContactViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        d.a_2.j(result);
        ((ContactDao) this.viewModel.repository.dao).update(contactEntity);
        return mk.s_2.a;
    }

    @Override
    public final pk.d_2<mk.s_2> create(Object value, pk.d_2<?> completion) {
        // Both create and invoke copy the same view model and entity, so repeated runs apply the
        // same update.
        return (pk.d_2<mk.s_2>) (pk.d_2) new UpdateContactContinuation(this.viewModel, this.contactEntity, (pk.d_2) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        UpdateContactContinuation continuation = new UpdateContactContinuation(this.viewModel, this.contactEntity, (pk.d_2) completion);
        continuation.invokeSuspend(mk.s_2.a);
        return mk.s_2.a;
    }

    // Takes the view model first and the entity second, as AddIntruderContinuation does.
    public UpdateContactContinuation(ContactViewModel contactViewModel, ContactEntity contactEntity, pk.d_2<? super UpdateContactContinuation> continuation) {
        super(2, (pk.d_2) continuation);
        this.viewModel = contactViewModel;
        this.contactEntity = contactEntity;
    }
}
