package app.vault.ui;

import android.view.View;

import androidx.activity.r_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialogs.PermissionRequestSheet;

import vault.fragments.UnhideAction;
import vault.fragments.SelectableItemsFragment;

import checks.ArgChecker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Serves two targets chosen by kind: 0 expects an InstructionBottomSheet, any other value a
 * SelectableItemsFragment. The target is cast on click, so a mismatched kind throws
 * ClassCastException.
 */
public final class GotItOrUnhideClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GotItOrUnhideClickListener(Fragment fragment, int kind) {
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
                // When r_2.o() holds, the unhide goes ahead directly. Otherwise selectDialog is
                // shown with an UnhideAction bound to this fragment to continue it.
                if (r_2.o()) {
                    itemsFragment.onUnhideConfirmed();
                    return;
                } else {
                    PermissionRequestSheet selectDialog = itemsFragment.selectDialog;
                    FragmentManager manager = itemsFragment.getParentFragmentManager();
                    UnhideAction unhideAction = new UnhideAction(itemsFragment);
                    selectDialog.show(manager, null, unhideAction);
                    return;
                }
        }
    }
}
