/*
 * One click listener serves four unrelated buttons: the kind given to the constructor picks the
 * branch, and target is cast to the matching screen object. A kind paired with the wrong target
 * type therefore fails with a ClassCastException on the first click. Kind 0 goes back from the
 * full-screen image viewer, 1 dismisses the app icon confirmation sheet, 2 flips the dark mode
 * switch in settings, and any other value opens the intruder delete confirmation.
 */
package app.ui.listeners;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.FullScreenSingeImageViewerActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.solvobex.calculator.photo.vault.ui.fragments.intruder.IntruderFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.sheets.AppIconConfirmSheet;
import intruder.DeleteSelectedIntrudersAction;

public final class BackOrToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackOrToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FullScreenSingeImageViewerActivity activity = (FullScreenSingeImageViewerActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                AppIconConfirmSheet sheet = (AppIconConfirmSheet) target;
                sheet.dismiss();
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) target;
                SwitchMaterial toggle = fragment.binding.darkModeSwitch;
                // Inverting the current state makes a click on this control act like a tap on the
                // switch itself, and setChecked notifies the switch's own change listener.
                toggle.setChecked(!toggle.isChecked());
                return;
            }
            default: {
                IntruderFragment fragment = (IntruderFragment) target;
                // The delete action is handed to the sheet as its callback and receives the
                // fragment itself.
                fragment.deleteConfirmationSheet.showWithCallback(fragment.getParentFragmentManager(), new DeleteSelectedIntrudersAction(fragment));
                return;
            }
        }
    }
}
