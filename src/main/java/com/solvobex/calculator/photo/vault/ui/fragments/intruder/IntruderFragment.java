/*
 * Shows stored intruder records in a grid, opens a full-screen viewer when one is tapped, and
 * supports a selection mode for picking records to delete. A fragment-scoped view model holds the
 * selected set and a selectionMode LiveData. The adapter's listener writes selection changes into
 * the view model and relabels the delete button. onViewCreated builds the grid and subscribes
 * updaters, each built with this fragment, to the repository's intruder list and to selectionMode.
 * Menu actions and back presses switch selectionMode, and updateAppbar makes the toolbar and menu
 * items match the current mode.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.intruder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;

import app.dialogs.DeleteConfirmationSheet;
import app.ui.listeners.BackOrToggleClickListener;
import app.ui.listeners.ObserverCallback;
import app.vault.ui.GridSpacingItemDecoration;
import app.vault.viewmodel.IntruderViewModel;

import files.FileUtils;

import intruder.CallbackObserver;
import intruder.IntruderListUpdater;
import intruder.SelectionModeUpdater;

import vault.fragments.ViewModelStoreKt;

import ui.binding.IntruderViewBinding;

import handlers.OnBackPressedHandler;

import adapters.IntruderAdapter;
import adapters.IntruderAdapterListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashSet;
import java.util.Set;

public final class IntruderFragment extends Fragment implements OnBackPressedHandler {
    /**
     * Assigned in onCreateView and again in onViewCreated; updateDeleteButton uses it without a
     * null check, so selection callbacks must arrive only while the view exists.
     */
    public IntruderViewBinding binding;
    /**
     * Stays null until onCreateOptionsMenu runs; updateAppbar then skips every menu item change
     * and only sets the toolbar.
     */
    public Menu optionsMenu;
    /**
     * Read by the home, back and prepare-menu handlers to decide whether to leave or restore
     * selection mode.
     */
    public boolean isSelectionMode;
    public final Lazy<IntruderViewModel> viewModel;
    public final IntruderAdapter adapter;
    public final DeleteConfirmationSheet deleteConfirmationSheet;

    public IntruderFragment() {
        // The view model is scoped to this fragment and created on first access
        Function0<Fragment> ownerProducer = () -> this;
        // Resolves lazily to this fragment itself, with no synchronization, so the view model
        // store and factory come from the fragment.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IntruderViewModel.class),
                () -> ViewModelStoreKt.getViewModelStore(owner, "owner.viewModelStore"),
                () -> {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    // Uses the owner's default factory when it supplies one; otherwise, or if that
                    // factory is null, falls back to this fragment's own default factory.
                    if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                        defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                    }
                    return defaultViewModelProviderFactory;
                });
        IntruderAdapter intruderAdapter = new IntruderAdapter();
        intruderAdapter.listener = new IntruderAdapterListener() {
            @Override
            public void onSelectionChanged(Set<IntruderEntity> set) {
                // The button is relabelled before the view model receives the new set, so a count
                // of zero disables it at once.
                updateDeleteButton(IntruderFragment.this, set.size());
                IntruderFragment.this.getViewModel().setSelectedIntruders(set);
            }

            @Override
            public void onItemClick(IntruderEntity intruderEntity) {
                Intent intent = new Intent(IntruderFragment.this.requireContext(), FullScreenIntruderActivity.class);
                // The whole entity is passed as the extra, so IntruderEntity must be a type
                // putExtra accepts, such as Parcelable or Serializable.
                intent.putExtra("image_index", intruderEntity);
                IntruderFragment.this.requireActivity().startActivity(intent);
            }
        };
        adapter = intruderAdapter;
        deleteConfirmationSheet = DeleteConfirmationSheet.getInstance();
    }

    /**
     * The first call creates the view model through the lazy delegate; later calls return the same
     * instance for the fragment's lifetime.
     */
    public final IntruderViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * The delete menu item is hidden in both modes. When selecting, the title becomes select_items
     * with a close icon, select-all is shown and edit is hidden; otherwise the title is intruder
     * with a back icon and the visibility is reversed. The context cast means the fragment must be
     * hosted by MainActivity.
     */
    public final void updateAppbar(boolean selecting) {
        Log.i("IntruderFragment", "updateAppbar: " + selecting);
        MainActivity activity = (MainActivity) requireContext();
        MenuItem selectAllItem = null;
        MenuItem editItem = null;
        Menu menu = this.optionsMenu;
        if (menu != null) {
            selectAllItem = menu.findItem(R.id.menu_select_all);
        }
        if (menu != null) {
            editItem = menu.findItem(R.id.menu_edit);
        }
        if (menu != null) {
            MenuItem deleteItem = menu.findItem(R.id.menu_delete_selected);
            if (deleteItem != null) {
                deleteItem.setVisible(false);
            }
        }
        activity.setToolbar(getString(selecting ? R.string.select_items : R.string.intruder), selecting ? R.drawable.ic_close : R.drawable.back);
        if (selecting) {
            if (selectAllItem != null) {
                selectAllItem.setVisible(true);
            }
            if (editItem != null) {
                editItem.setVisible(false);
            }
        } else {
            if (selectAllItem != null) {
                selectAllItem.setVisible(false);
            }
            if (editItem != null) {
                editItem.setVisible(true);
            }
        }
    }

    public static final void updateDeleteButton(IntruderFragment intruderFragment, int count) {
        IntruderViewBinding intruderViewBinding = intruderFragment.binding;
        // For example, a count of 0 disables the button, and a count of 3 enables it and formats 3
        // into the delete_no_of_file label.
        intruderViewBinding.deleteButton.setEnabled(count != 0);
        intruderViewBinding.deleteButton.setText(intruderFragment.getString(R.string.delete_no_of_file, count));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = IntruderViewBinding.bind(layoutInflater.inflate(R.layout.fragment_intruder, viewGroup, false));
        return binding.rootLayout;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Home leaves selection mode and consumes the event; outside selection mode it
                // returns false so the activity handles navigation.
                if (this.isSelectionMode) {
                    // The selection is emptied before the mode turns off, so no stale set remains
                    // when the grid leaves selection mode.
                    getViewModel().setSelectedIntruders(new LinkedHashSet());
                    getViewModel().selectionMode.setValue(Boolean.FALSE);
                    return true;
                }
                return false;
            case R.id.menu_edit:
                getViewModel().selectionMode.setValue(Boolean.TRUE);
                // Returns false even after entering selection mode, so the event still propagates
                // to other handlers.
                return false;
            case R.id.menu_select_all:
                this.adapter.selectAll();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Menu invalidation would otherwise reset item visibility, so the selection layout is
        // reapplied; nothing is done outside selection mode.
        if (this.isSelectionMode) {
            updateAppbar(true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press only while selecting; otherwise the host performs
        // normal back handling.
        if (this.isSelectionMode) {
            getViewModel().setSelectedIntruders(new LinkedHashSet());
            getViewModel().selectionMode.setValue(Boolean.FALSE);
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.binding = IntruderViewBinding.bind(view);
        setHasOptionsMenu(true);
        IntruderViewBinding intruderViewBinding = this.binding;
        RecyclerView recyclerView = (RecyclerView) intruderViewBinding.intruderList;
        // The same column count feeds both the spacing decoration and the grid manager, which
        // keeps the spacing aligned with the columns.
        int columnCount = FileUtils.columnCount(requireActivity(), 110.0f);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(columnCount, 2, true));
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), columnCount));
        recyclerView.setAdapter(this.adapter);
        intruderViewBinding.deleteButton.setOnClickListener(new BackOrToggleClickListener(this, 3));
        LiveData intruders = getViewModel().repository.intruders;
        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed and reattach on the next onViewCreated.
        intruders.observe(getViewLifecycleOwner(), new CallbackObserver(new IntruderListUpdater(this)));
        LiveData selectionMode = getViewModel().selectionMode;
        selectionMode.observe(getViewLifecycleOwner(), new ObserverCallback(new SelectionModeUpdater(this), 1));
        // Opening this screen clears the stored flag, so an earlier intrusion attempt is treated
        // as seen.
        App.getPreferences().edit().putBoolean("was_attempt_to_intrude", false).apply();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.photo_menu, menu);
        // Kept so updateAppbar can toggle these items later.
        this.optionsMenu = menu;
    }
}
