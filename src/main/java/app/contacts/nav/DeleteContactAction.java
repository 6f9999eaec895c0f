/*
 * Zero-argument action that deletes the contact being edited. It takes the contact from the
 * fragment's navigation args, asks the view model to delete it, closes the fragment's dialog if it
 * is showing and navigates back. The args must carry a non-null contact.
 */
package app.contacts.nav;

import app.vault.viewmodel.ContactViewModel;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.contacts.AddContactFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteContactAction extends Lambda implements Function0 {

    public final AddContactFragment fragment;

    public DeleteContactAction(AddContactFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ContactViewModel contactViewModel = this.fragment.getViewModel();
        ContactEntity contactEntity = this.fragment.getArgs().getContact();
        // Throws when the screen was opened with a null contact, so in that case nothing is
        // deleted and no navigation happens.
        Intrinsics.checkNotNull(contactEntity);
        contactViewModel.deleteContact(contactEntity);
        // dismiss is called only when the dialog is currently added, so a dialog that is not
        // attached is left alone.
        if (this.fragment.dialog.isAdded()) {
            this.fragment.dialog.dismiss();
        }
        // Navigating up after the delete leaves the edit screen, which would otherwise still show
        // the removed contact.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
