/*
 * Base fragment for file screens whose list can switch into a selection mode for deleting or
 * unhiding files. Subclasses supply the views, selection adapter, view model and navigation, and
 * onViewCreated wires them together. Selection changes flow from the adapter through
 * onSelectionChanged into the view model, where menu actions, the back key and the unhide callback
 * read them. The view model's selection-mode LiveData drives the UI through SelectionModeObserver,
 * which copies each value into selectionMode and swaps the buttons, menu and toolbar. optionsMenu
 * is set only once onCreateOptionsMenu has run, so every menu update checks it for null.
 */
package vault.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Set;

import app.dialogs.DeleteConfirmationSheet;
import app.dialogs.RecoverConfirmationSheet;
import app.dialogs.PermissionRequestSheet;
import app.dialogs.UnhideConfirmationSheet;
import handlers.OnBackPressedHandler;
import app.ui.listeners.FileClickListener;
import app.ui.main.SelectionCallback;
import app.ui.selection.ItemSelectionListener;
import app.vault.ui.GotItOrAddClickListener;
import app.vault.viewmodel.BaseFileViewModel;
import checks.ArgChecker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class SelectableItemsFragment extends Fragment implements OnBackPressedHandler, ItemSelectionListener {
    /**
     * Null until onCreateOptionsMenu runs; while it is null, updateAppBar and updateEditMenuItem
     * leave the menu items alone.
     */
    public Menu optionsMenu;
    /**
     * Holds the last unhide snackbar. SelectionModeObserver dismisses it when it runs while
     * selectionMode is still false.
     */
    public Snackbar snackbar;
    /**
     * Copy of the selection-mode LiveData, written by SelectionModeObserver. Back, home and edit
     * read it to decide what to do.
     */
    public boolean selectionMode;
    public final Function1<Boolean, Unit> unhideSelectedFiles = new UnhideCallback();
    /**
     * A single sheet is reused for every delete, and onOptionsItemSelected replaces its onDelete
     * action before each show.
     */
    public final DeleteConfirmationSheet deleteDialog;
    public final UnhideConfirmationSheet unhideDialog;
    public final RecoverConfirmationSheet recoverDialog;
    public final PermissionRequestSheet permissionDialog;

    public SelectableItemsFragment() {
        deleteDialog = DeleteConfirmationSheet.getInstance();
        unhideDialog = UnhideConfirmationSheet.newInstance();
        recoverDialog = RecoverConfirmationSheet.newInstance();
        permissionDialog = PermissionRequestSheet.getInstance();
    }

    public abstract String getAppBarName();

    public abstract FloatingActionButton getActionButton();

    public abstract ViewGroup getRootContainer();

    public abstract SelectionCallback getSelectionAdapter();

    public abstract ExtendedFloatingActionButton getUnhideButton();

    public abstract BaseFileViewModel getViewModel();

    public abstract void openAddScreen();

    public abstract void openFile(MyFile file);

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ArgChecker.checkNotNullParameter(menu, "menu");
        ArgChecker.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.photo_menu, menu);
        this.optionsMenu = menu;
    }

    /**
     * Outside selection mode it returns false and leaves the press unhandled. Inside it, it clears
     * the stored selection, switches the mode off (SelectionModeObserver then resets the UI) and
     * consumes the press.
     */
    @Override
    public boolean onBackPressed() {
        if (!this.selectionMode) {
            return false;
        }
        // Clearing comes before switching the mode off because the observer reads the selection
        // size when it runs, so the unhide text ends at 0 rather than the old count.
        getViewModel().setSelectedFiles(SetsKt.emptySet());
        getViewModel().getSelectionMode().setValue(Boolean.FALSE);
        return true;
    }

    /**
     * In selection mode the whole app bar is redrawn for that mode; otherwise only the edit item's
     * visibility is set, from isEditMenuVisible.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        ArgChecker.checkNotNullParameter(menu, "menu");
        Log.i("SelectableItemsFragment", "onPrepareOptionsMenu: ");
        if (this.selectionMode) {
            updateAppBar(this.selectionMode);
        } else {
            updateEditMenuItem(isEditMenuVisible());
        }
    }

    @Override
    public void onFileClicked(MyFile file) {
        ArgChecker.checkNotNullParameter(file, "file");
        openFile(file);
    }

    /**
     * Example: a count of 3 gives the unhide_no_of_file text formatted with 3 and an enabled
     * button. A count of 0 or below gives the plain unhide text and a disabled button.
     */
    public final void updateHideText(int selectedCount) {
        Log.i("SelectableItemsFragment", "updateHideText: image size: " + selectedCount);
        if (selectedCount <= 0) {
            getUnhideButton().setText(getString(R.string.unhide));
            getUnhideButton().setEnabled(false);
            return;
        }
        getUnhideButton().setText(getString(R.string.unhide_no_of_file, selectedCount));
        getUnhideButton().setEnabled(true);
    }

    /**
     * Listener callback registered with the selection adapter in onViewCreated. The button text
     * follows the new size, and the view model keeps the set so delete and unhide can read it
     * later.
     */
    @Override
    public void onSelectionChanged(Set<? extends MyFile> selectedFiles) {
        ArgChecker.checkNotNullParameter(selectedFiles, "images");
        updateHideText(selectedFiles.size());
        getViewModel().setSelectedFiles(selectedFiles);
    }

    // Unhides the selected files, shows a progress snackbar and schedules a follow-up action.
    private final class UnhideCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        UnhideCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean toOriginalPath) {
            // The sheets answer whether the files go back to their original folders.
            // Counted before unhideFiles empties the selection.
            int selectedCount = SelectableItemsFragment.this.getViewModel().getSelectedFiles().size();
            // The second argument is the negation of the sheet's answer: true from the sheet
            // passes false, and false passes true.
            SelectableItemsFragment.this.getViewModel().unhideFiles(SelectableItemsFragment.this.getViewModel().getSelectedFiles(), !toOriginalPath);
            // Example: 4 files on a screen whose bar name is Photos gives unhiding_no_of_files
            // formatted with 4 and Photos.
            String unhidingText = SelectableItemsFragment.this.getString(R.string.unhiding_no_of_files, selectedCount, SelectableItemsFragment.this.getAppBarName());
            ArgChecker.checkNotNullExpressionValue(unhidingText, "getString(R.string.unhid…s, noOfFiles, appBarName)");
            // The snackbar is kept in the field so SelectionModeObserver can reach it later.
            SelectableItemsFragment.this.snackbar = Snackbar.make(SelectableItemsFragment.this.getRootContainer(), unhidingText, Snackbar.LENGTH_SHORT);
            SelectableItemsFragment.this.snackbar.show();
            // The delayed task goes to the calling thread's looper, which must exist; it runs 1000
            // ms later and leaves selection mode.
            Looper looper = Looper.myLooper();
            ArgChecker.checkNotNull(looper);
            new Handler(looper).postDelayed(() -> SelectableItemsFragment.this.getViewModel().getSelectionMode().setValue(Boolean.FALSE), 1000);
            return Unit.INSTANCE;
        }
    }

    /**
     * The view comes from the subclass. Each time a view is created an analytics event named after
     * the screen is logged, so a bar name of Photos gives Photos_opened.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(inflater, "inflater");
        View viewContent = createContentView(inflater, container);
        String event = getAppBarName() + "_opened";
        ArgChecker.checkNotNullParameter(event, "message");
        Log.i("LOCAL_LOGGER", "log: " + event);
        FirebaseAnalytics.getInstance(App.getContext()).logEvent(event, null);
        return viewContent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ArgChecker.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            // Delete works on a copy of the current selection made by toSet, so selection changes
            // while the sheet is open do not change what is deleted.
            case R.id.menu_delete_selected:
                // With an empty selection a long toast is shown instead of the delete sheet.
                if (getViewModel().getSelectedFiles().isEmpty()) {
                    Toast.makeText(requireContext(), getString(R.string.no_item_to_delete), Toast.LENGTH_LONG).show();
                } else {
                    this.deleteDialog.onDelete = new DeleteSelectedAction(this, CollectionsKt.toSet(getViewModel().getSelectedFiles()));
                    this.deleteDialog.show(getParentFragmentManager());
                }
                return true;
            // Edit toggles the mode by setting the LiveData to the opposite of selectionMode, and
            // the observer then applies the new value.
            case R.id.menu_edit:
                getViewModel().getSelectionMode().setValue(!this.selectionMode);
                Log.i("SelectableItemsFragment", "onOptionsItemSelected: edit clicked");
                return true;
            case R.id.menu_select_all:
                getSelectionAdapter().toggleSelectAll();
                return true;
            // In selection mode the toolbar's home icon is the close icon (see updateAppBar), and
            // it acts like back. Otherwise false leaves it to other handlers.
            case android.R.id.home:
                if (!this.selectionMode) {
                    return false;
                }
                getViewModel().setSelectedFiles(SetsKt.emptySet());
                getViewModel().getSelectionMode().setValue(Boolean.FALSE);
                return true;
            default:
                return false;
        }
    }

    /**
     * The listener and click handlers are attached before the LiveData is observed. observe
     * delivers the current mode once the view lifecycle is active, so the buttons and menu start
     * out matching the view model.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(view, "view");
        getSelectionAdapter().attachItemSelectionListener(this);
        getUnhideButton().setOnClickListener(new FileClickListener(this, 2));
        getActionButton().setOnClickListener(new GotItOrAddClickListener(this, 1));
        setHasOptionsMenu(true);
        LiveData data = getViewModel().getSelectionMode();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner ties the observer to this view: it is removed
        // when the view is destroyed, and a recreated view registers a fresh one.
        data.observe(viewLifecycleOwner, new ObserverAdapter(new SelectionModeObserver(this)));
    }

    /**
     * The host activity must be a MainActivity or the cast fails. Selection mode shows the
     * select_items title with a close icon, makes select-all and delete visible and hides edit.
     * Otherwise it shows the screen name with a back icon, hides select-all and delete, and lets
     * isEditMenuVisible decide edit.
     */
    public final void updateAppBar(boolean inSelectionMode) {
        Log.i("SelectableItemsFragment", "updateAppbar: " + inSelectionMode);
        MainActivity mainActivity = (MainActivity) requireActivity();
        Menu menu = this.optionsMenu;
        MenuItem selectAllMenuItem = menu != null ? menu.findItem(R.id.menu_select_all) : null;
        Menu menu2 = this.optionsMenu;
        MenuItem deleteItem = menu2 != null ? menu2.findItem(R.id.menu_delete_selected) : null;
        if (inSelectionMode) {
            String titleSelection = getString(R.string.select_items);
            ArgChecker.checkNotNullExpressionValue(titleSelection, "getString(R.string.select_items)");
            mainActivity.setToolbar(titleSelection, R.drawable.ic_close);
            if (selectAllMenuItem != null) {
                selectAllMenuItem.setVisible(true);
            }
            if (deleteItem != null) {
                deleteItem.setVisible(true);
            }
            updateEditMenuItem(false);
            return;
        }
        mainActivity.setToolbar(getAppBarName(), R.drawable.back);
        if (selectAllMenuItem != null) {
            selectAllMenuItem.setVisible(false);
        }
        if (deleteItem != null) {
            deleteItem.setVisible(false);
        }
        updateEditMenuItem(isEditMenuVisible());
    }

    /**
     * The default keeps the edit item hidden outside selection mode; a subclass returns true to
     * show it.
     */
    public boolean isEditMenuVisible() {
        return false;
    }

    /**
     * Does nothing if the menu is not yet created or has no edit item.
     */
    public final void updateEditMenuItem(boolean visible) {
        MenuItem editMenuItem;
        Menu menu = this.optionsMenu;
        if (menu != null) {
            editMenuItem = menu.findItem(R.id.menu_edit);
        } else {
            editMenuItem = null;
        }
        if (editMenuItem != null) {
            editMenuItem.setVisible(visible);
        }
    }

    /**
     * Only the LiveData is set here; selectionMode changes when the observer runs.
     */
    public final void enterSelectionMode() {
        getViewModel().getSelectionMode().setValue(Boolean.TRUE);
    }
}
