/*
 * Reacts to selection mode being turned on or off on the contacts screen. It records the flag on
 * the fragment and animates the add button morphing into the unhide button, or back, with a
 * container transform. It then swaps the two buttons' visibility and passes the flag to the
 * adapter. Next it rewrites the toolbar title and icon and shows or hides the select-all and edit
 * menu items. On entering selection mode it copies the view model's selected contacts into the
 * adapter so earlier choices reappear. Each use of the fragment's binding throws if it is unset.
 */
package app.contacts.nav;

import android.graphics.Color;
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

public final class SelectionModeObserver extends Lambda implements Function1 {
    public final ContactsFragment fragment;

    public SelectionModeObserver(ContactsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final Object invoke(Object object) {
        boolean enabled = (Boolean) object;
        ContactsFragment contactsFragment = this.fragment;
        NotesFragmentBinding binding = null;
        // The flag is stored first and read back on the next line, so everything below works from
        // the fragment's field.
        contactsFragment.isSelectionMode = enabled;

        boolean selectionEnabled = contactsFragment.isSelectionMode;

        // Container transform between the add and unhide buttons
        MaterialContainerTransform transform = new MaterialContainerTransform();
        // Entering selection morphs the add button into the unhide button. Leaving swaps the start
        // and end views, so the same animation plays in reverse.
        if (selectionEnabled) {
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setStartView(binding.addButton);
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setEndView(binding.unhideButton);
        } else {
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setStartView(binding.unhideButton);
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setEndView(binding.addButton);
        }

        transform.setPathMotion(new MaterialArcMotion());
        // Hold-at-end keeps the morphed view drawn in its final state when the transition
        // finishes. The transparent scrim keeps the rest of the screen from being dimmed during
        // it.
        transform.setHoldAtEndEnabled(true);
        transform.setScrimColor(Color.TRANSPARENT);
        binding = this.fragment.binding;
        if (binding != null) {
            // This must come before the visibility changes below. It captures the current state of
            // the coordinator layout and animates the changes made after it.
            TransitionManager.beginDelayedTransition(binding.coordinatorLayout, transform);
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // INVISIBLE rather than GONE keeps the hidden button's layout space, so the layout
            // does not shift when the buttons trade places.
            binding.unhideButton.setVisibility(selectionEnabled ? View.VISIBLE : View.INVISIBLE);
            binding = this.fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.addButton.setVisibility(selectionEnabled ? View.INVISIBLE : View.VISIBLE);
            // Resets the shown count to zero before the adapter state changes. The real count is
            // set again further down from the view model.
            this.fragment.updateSelectionCount(0);

            ContactAdapter adapter = this.fragment.adapter;
            adapter.selectionEnabled = selectionEnabled;
            adapter.notifyDataSetChanged();
            Log.i("ContactsFragment", "updateAppbar: " + selectionEnabled);
            MainActivity mainActivity = (MainActivity) this.fragment.requireActivity();
            Menu menu = this.fragment.menu;
            MenuItem deleteItem = null;
            // The menu can be null, so each lookup and each visibility change below is guarded.
            MenuItem selectAllItem = menu != null ? menu.findItem(R.id.menu_select_all) : null;

            MenuItem editItem = menu != null ? menu.findItem(R.id.menu_edit) : null;
            if (menu != null) {
                deleteItem = menu.findItem(R.id.menu_delete_selected);
            }
            if (deleteItem != null) {
                // The delete item is hidden in both modes; this observer never makes it visible.
                deleteItem.setVisible(false);
            }
            if (selectionEnabled) {
                String title = this.fragment.getString(R.string.select_items);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.select_items)");
                // In selection mode the navigation icon becomes a close icon and select-all
                // replaces edit. Leaving restores the contacts title, the back icon and the edit
                // item.
                mainActivity.setToolbar(title, R.drawable.ic_close);
                if (selectAllItem != null) {
                    selectAllItem.setVisible(true);
                }
                if (editItem != null) {
                    editItem.setVisible(false);
                }
            } else {
                String title = this.fragment.getString(R.string.contacts);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contacts)");
                mainActivity.setToolbar(title, R.drawable.back);
                if (selectAllItem != null) {
                    selectAllItem.setVisible(false);
                }
                if (editItem != null) {
                    editItem.setVisible(true);
                }
            }
            // Example: with three contacts in the view model's selection, the count shows 3 after
            // the zero set earlier.
            this.fragment.updateSelectionCount(this.fragment.getViewModel().selectedContacts.size());
            Log.i("ContactsFragment", "updateSelectedImages: " + selectionEnabled);
            if (selectionEnabled) {
                Set selectedContacts = this.fragment.getViewModel().selectedContacts;
                LogHelper.logSetSize(selectedContacts, new StringBuilder("restoreSelectedImages: selected Images: "), "ContactsFragment");
                // Cleared before copying so the adapter's selection matches the view model's set
                // with no stale entries. The second notifyDataSetChanged then redraws the checked
                // rows.
                adapter.selectedContacts.clear();
                Iterator it = selectedContacts.iterator();
                while (it.hasNext()) {
                    ContactEntity contact = (ContactEntity) it.next();
                    adapter.selectedContacts.add(contact);
                }
                adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
