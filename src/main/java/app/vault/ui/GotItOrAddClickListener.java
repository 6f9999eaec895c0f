/*
 * Click listener whose kind picks its behaviour. Kind 0 closes the instruction sheet after running
 * its optional dismiss callback. Any other kind opens the add screen of a SelectableItemsFragment,
 * going through a permission sheet first when storage permission is missing.
 */
package app.vault.ui;

import android.view.View;

import app.util.StoragePermission;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.PermissionRequestSheet;

import vault.fragments.OpenAddScreenAction;
import vault.fragments.SelectableItemsFragment;

import checks.ArgChecker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class GotItOrAddClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Any Fragment is accepted here, but onClick casts it to InstructionBottomSheet for kind 0 and
     * to SelectableItemsFragment otherwise. A wrong pairing throws ClassCastException only at
     * click time.
     */
    public GotItOrAddClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InstructionBottomSheet sheet = (InstructionBottomSheet) this.target;
                ArgChecker.checkNotNull(sheet, "this$0");
                Function0<Unit> onDismissAction = sheet.onDismissAction;
                // The dismiss callback is optional. dismiss() runs whether or not it is set.
                if (onDismissAction != null) {
                    onDismissAction.invoke();
                }
                sheet.dismiss();
                return;
            default:
                SelectableItemsFragment itemsFragment = (SelectableItemsFragment) this.target;
                ArgChecker.checkNotNull(itemsFragment, "this$0");
                // When StoragePermission.isGranted() holds, the add screen opens directly. Otherwise permissionSheet is
                // shown with an OpenAddScreenAction bound to this fragment to continue it.
                if (StoragePermission.isGranted()) {
                    itemsFragment.openAddScreen();
                    return;
                } else {
                    PermissionRequestSheet permissionSheet = itemsFragment.permissionDialog;
                    // The sheet is shown through the parent fragment manager rather than this
                    // fragment's own child manager.
                    FragmentManager manager = itemsFragment.getParentFragmentManager();
                    OpenAddScreenAction openAddScreenAction = new OpenAddScreenAction(itemsFragment);
                    permissionSheet.show(manager, null, openAddScreenAction);
                    return;
                }
        }
    }
}
