package app.contacts.nav;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.logging.LogHelper;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.contacts.ContactsFragment;

import contacts.ContactAdapter;

import ui.binding.NotesFragmentBinding;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.transition.TransitionManager;

import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;

/**
 * Observer for selection mode: animates the add and unhide buttons, updates the adapter, toolbar
 * and menu, and restores the saved selection.
 */
public final class SelectionModeObserver extends Lambda implements Function1 {
    public final ContactsFragment fragment;

    public SelectionModeObserver(ContactsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final Object invoke(Object object) {
        boolean enabled = ((Boolean) object).booleanValue();
        ContactsFragment contactsFragment = this.fragment;
        NotesFragmentBinding mBinding = null;
        // The fragment flag is set before any of the UI changes below.
        contactsFragment.isSelectionMode = enabled;

        boolean selectionEnabled = contactsFragment.isSelectionMode;

        // Container transform between the add and unhide buttons
        MaterialContainerTransform transform = new MaterialContainerTransform();
        // Entering selection mode assigns addButton first and unhideButton second; leaving swaps
        // them, matching which button is visible before and after.
        if (selectionEnabled) {
            NotesFragmentBinding notesFragmentBinding = (NotesFragmentBinding) this.fragment.binding;
            mBinding = notesFragmentBinding;
            if (notesFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setStartView(mBinding.addButton);
            NotesFragmentBinding notesFragmentBinding2 = (NotesFragmentBinding) this.fragment.binding;
            mBinding = notesFragmentBinding2;
            if (notesFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setEndView(mBinding.unhideButton);
        } else {
            NotesFragmentBinding notesFragmentBinding3 = (NotesFragmentBinding) this.fragment.binding;
            mBinding = notesFragmentBinding3;
            if (notesFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setStartView(mBinding.unhideButton);
            NotesFragmentBinding notesFragmentBinding4 = (NotesFragmentBinding) this.fragment.binding;
            mBinding = notesFragmentBinding4;
            if (notesFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setEndView(mBinding.addButton);
        }

        transform.setPathMotion(new MaterialArcMotion());
        transform.setHoldAtEndEnabled(true);
        transform.setScrimColor(0);
        NotesFragmentBinding notesFragmentBinding5 = (NotesFragmentBinding) this.fragment.binding;
        if (notesFragmentBinding5 != null) {
            TransitionManager.beginDelayedTransition(notesFragmentBinding5.coordinatorLayout, transform);
            NotesFragmentBinding notesFragmentBinding6 = (NotesFragmentBinding) this.fragment.binding;
            mBinding = notesFragmentBinding6;
            if (notesFragmentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
            mBinding.unhideButton.setVisibility(selectionEnabled ? View.VISIBLE : View.INVISIBLE);
            NotesFragmentBinding notesFragmentBinding7 = (NotesFragmentBinding) this.fragment.binding;
            mBinding = notesFragmentBinding7;
            if (notesFragmentBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mBinding.addButton.setVisibility(selectionEnabled ? View.INVISIBLE : View.VISIBLE);
            // Set to 0 here, then replaced by the view model's selection size below, after the
            // toolbar is updated.
            this.fragment.updateSelectionCount(0);

            ContactAdapter adapter = this.fragment.adapter;
            adapter.selectionEnabled = selectionEnabled;
            adapter.notifyDataSetChanged();
            Log.i("ContactsFragment", "updateAppbar: " + selectionEnabled);
            MainActivity mainActivity = (MainActivity) this.fragment.requireActivity();
            Menu menu = this.fragment.menu;
            MenuItem findItem = null;
            // Menu may be null; each lookup then gives null and its visibility call is skipped.
            MenuItem findItem2 = menu != null ? menu.findItem(R.id.menu_select_all) : null;

            Menu menu2 = this.fragment.menu;
            MenuItem findItem3 = menu2 != null ? menu2.findItem(R.id.menu_edit) : null;
            Menu menu3 = this.fragment.menu;
            if (menu3 != null) {
                findItem = menu3.findItem(R.id.menu_delete_selected);
            }
            // Delete-selected is hidden in both modes here.
            if (findItem != null) {
                findItem.setVisible(false);
            }
            // Selection mode shows a close icon and select-all and hides edit; leaving shows the
            // back icon and edit and hides select-all.
            if (selectionEnabled) {
                String string = this.fragment.getString(R.string.select_items);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_items)");
                mainActivity.setToolbar(string, R.drawable.ic_close);
                if (findItem2 != null) {
                    findItem2.setVisible(true);
                }
                if (findItem3 != null) {
                    findItem3.setVisible(false);
                }
            } else {
                String string2 = this.fragment.getString(R.string.contacts);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.contacts)");
                mainActivity.setToolbar(string2, R.drawable.back);
                if (findItem2 != null) {
                    findItem2.setVisible(false);
                }
                if (findItem3 != null) {
                    findItem3.setVisible(true);
                }
            }
            // The view model's saved selection can be non-empty, so the count may start above 0.
            this.fragment.updateSelectionCount(this.fragment.getViewModel().contacts.size());
            Log.i("ContactsFragment", "updateSelectedImages: " + selectionEnabled);
            // Only on entering, the adapter's selection is cleared and refilled from the view
            // model's set, so the two match. On leaving, the adapter's selection is not touched
            // here.
            if (selectionEnabled) {
                Set set = this.fragment.getViewModel().contacts;
                LogHelper.logSetSize(set, new StringBuilder("restoreSelectedImages: selected Images: "), "ContactsFragment");
                ContactAdapter adapter2 = this.fragment.adapter;
                adapter2.selectedContacts.clear();
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ContactEntity contact = (ContactEntity) it.next();
                    ContactAdapter adapter3 = this.fragment.adapter;
                    adapter3.selectedContacts.add(contact);
                }
                ContactAdapter adapter4 = this.fragment.adapter;
                adapter4.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
