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
            mBinding = this.fragment.binding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setStartView(mBinding.addButton);
            mBinding = this.fragment.binding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setEndView(mBinding.unhideButton);
        } else {
            mBinding = this.fragment.binding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setStartView(mBinding.unhideButton);
            mBinding = this.fragment.binding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transform.setEndView(mBinding.addButton);
        }

        transform.setPathMotion(new MaterialArcMotion());
        transform.setHoldAtEndEnabled(true);
        transform.setScrimColor(Color.TRANSPARENT);
        mBinding = this.fragment.binding;
        if (mBinding != null) {
            TransitionManager.beginDelayedTransition(mBinding.coordinatorLayout, transform);
            mBinding = this.fragment.binding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
            mBinding.unhideButton.setVisibility(selectionEnabled ? View.VISIBLE : View.INVISIBLE);
            mBinding = this.fragment.binding;
            if (mBinding == null) {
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
                adapter.selectedContacts.clear();
                Iterator it = set.iterator();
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
