/*
 * Adds or edits one contact, depending on the navigation arguments. A non-null contact fills the
 * name and phone fields, switches the title, and shows the delete button. That button opens the
 * confirmation sheet with a DeleteContactAction, and the save button goes to
 * CategoryOrSaveContactClickListener kind 1. The view model and the arguments are created on first
 * access and then reused.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import app.contacts.nav.AddContactFragmentArgs;
import app.contacts.nav.DeleteContactAction;
import app.dialogs.DeleteConfirmationSheet;
import app.ui.main.CategoryOrSaveContactClickListener;
import app.vault.viewmodel.ContactViewModel;
import databinding.FragmentAddContactBinding;

/**
 * Adds a contact, or edits the one passed in the "contact" argument; when editing, the contact
 * can also be deleted after a confirmation.
 */
public final class AddContactFragment extends Fragment {
    public FragmentAddContactBinding binding;
    public final DeleteConfirmationSheet dialog = DeleteConfirmationSheet.getInstance();
    private ContactViewModel viewModel;
    private AddContactFragmentArgs args;

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * leaving this screen.
     */
    public final ContactViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        }
        return viewModel;
    }

    /**
     * requireArguments throws if the fragment was created without arguments, so the navigation
     * call has to supply them.
     */
    public final AddContactFragmentArgs getArgs() {
        if (args == null) {
            args = AddContactFragmentArgs.fromBundle(requireArguments());
        }
        return args;
    }

    public final boolean isEditMode() {
        return getArgs().getContact() != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddContactBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ContactEntity contact = getArgs().getContact();
        ((MainActivity) requireActivity()).setToolbar(getString(contact != null ? R.string.edit_contact : R.string.add_contact), R.drawable.back);
        if (contact != null) {
            binding.nameField.setText(contact.getContactName());
            binding.phoneField.setText(contact.getPhoneNumber());
            // The delete button is made visible only here, in edit mode.
            binding.deleteButton.setVisibility(View.VISIBLE);
        }
        binding.saveButton.setOnClickListener(new CategoryOrSaveContactClickListener(binding, this, 1));
        binding.deleteButton.setOnClickListener(button -> dialog.showWithCallback(getParentFragmentManager(), new DeleteContactAction(this)));
    }
}
