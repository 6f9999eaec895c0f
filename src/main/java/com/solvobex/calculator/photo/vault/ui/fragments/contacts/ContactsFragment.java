/*
 * Lists the saved contacts and supports a selection mode. onViewCreated attaches ContactAdapter
 * with this fragment as its listener, wires the add and delete buttons, and observes two LiveData
 * values. The repository's contacts go to ContactListUpdater, and selectionMode goes to
 * SelectionModeObserver. Adapter callbacks arrive here: selection changes are copied into the view
 * model and update the delete button, and taps navigate to the edit screen or start dial and SMS
 * intents. The options menu shows Edit or Select All according to isSelectionMode.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import java.util.LinkedHashSet;
import java.util.Set;

import app.contacts.nav.ActionContactsFragmentToAddContactFragment;
import app.contacts.nav.ContactListUpdater;
import app.contacts.nav.SelectionModeObserver;
import app.ui.listeners.UnhideClickListener;
import app.ui.listeners.BackOrRecoverClickListener;
import app.vault.viewmodel.ContactViewModel;
import contacts.ContactAdapter;
import contacts.ContactSelectionListener;
import ui.binding.NotesFragmentBinding;

/**
 * The saved contacts: an add button, tap to edit, call and message buttons, and a selection mode
 * (the view model's selectionMode) whose delete button removes the selected contacts.
 */
public final class ContactsFragment extends Fragment implements ContactSelectionListener {
    /**
     * The binding is the notes layout, and its unhide button serves as the delete button here.
     */
    public NotesFragmentBinding binding;
    public final ContactAdapter adapter = new ContactAdapter();
    public boolean isSelectionMode = false;
    /**
     * It is kept from onCreateOptionsMenu so the items can be toggled later, and it is null until
     * the menu is first built.
     */
    public Menu menu;
    private ContactViewModel viewModel;

    public final ContactViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NotesFragmentBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(new BackOrRecoverClickListener(this, 2));
        binding.unhideButton.setOnClickListener(new UnhideClickListener(this, 2));
        ContactListUpdater listUpdater = new ContactListUpdater(this);
        // Both observers are tied to the view lifecycle, so they detach when the view is
        // destroyed.
        getViewModel().repository.contacts.observe(getViewLifecycleOwner(), listUpdater::invoke);
        SelectionModeObserver selectionModeObserver = new SelectionModeObserver(this);
        getViewModel().selectionMode.observe(getViewLifecycleOwner(), selectionModeObserver::invoke);
    }

    /**
     * The delete button shows how many contacts are selected and works only when some are.
     */
    public final void updateSelectionCount(int count) {
        // For example, 3 selected contacts gives the delete_no_of_file text with 3 and an enabled
        // button, while 0 disables the button.
        binding.unhideButton.setText(getString(R.string.delete_no_of_file, count));
        binding.unhideButton.setEnabled(count != 0);
    }

    @Override
    public void onSelectionChanged(Set<ContactEntity> selectedContacts) {
        // A copy: SelectionModeObserver refills the adapter's set from this one.
        getViewModel().selectedContacts = new LinkedHashSet<>(selectedContacts);
        updateSelectionCount(selectedContacts.size());
    }

    @Override
    public void onItemClick(ContactEntity contactEntity) {
        NavHostFragment.findNavController(this).navigate(new ActionContactsFragmentToAddContactFragment(contactEntity, null));
    }

    @Override
    public void onCallClick(ContactEntity contactEntity) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactEntity.getPhoneNumber())));
    }

    @Override
    public void onMessageClick(ContactEntity contactEntity) {
        // The smsto: scheme limits ACTION_SENDTO to messaging apps, addressed to this number.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contactEntity.getPhoneNumber())));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.photo_menu, menu);
        this.menu = menu;
        menu.findItem(R.id.menu_select_all).setVisible(isSelectionMode);
        menu.findItem(R.id.menu_edit).setVisible(!isSelectionMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_edit) {
            // This only sets the LiveData value; the visible change comes from the observer
            // registered in onViewCreated.
            getViewModel().selectionMode.setValue(true);
            return true;
        }
        if (id == R.id.menu_select_all) {
            // Every contact the adapter holds joins its selected set and all rows are redrawn. The
            // set is then reported through onSelectionChanged so the view model and the count
            // match the adapter.
            adapter.selectedContacts.addAll(adapter.contacts);
            adapter.notifyDataSetChanged();
            onSelectionChanged(adapter.selectedContacts);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
