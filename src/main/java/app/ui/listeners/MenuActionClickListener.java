/*
 * Dispatches one click to one of four targets, chosen by the type set at construction. The
 * intruder activity goes back, the settings haptic switch flips, a menu button opens a popup menu
 * anchored to the clicked view, or a StartLikeProActivity handles it. Each branch casts the stored
 * target, so the target must match its type.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import java.util.Objects;

import databinding.FragmentSettingsBinding;
import checks.ArgChecker;
import menu.MenuButtonHelper;

/**
 * type 0 expects a FullScreenIntruderActivity as src, 1 a SettingsFragment, 2 a MenuButtonHelper,
 * and any other value a StartLikeProActivity.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object src;

    public MenuActionClickListener(Object target, int type) {
        this.type = type;
        src = target;
    }

    @Override
    public final void onClick(View view) {
        FullScreenIntruderActivity intruderActivity;
        switch (type) {
            case 0: {
                // Full screen intruder: back
                intruderActivity = (FullScreenIntruderActivity) src;
                ArgChecker.checkNotNullParameter(intruderActivity, "this$0");
                intruderActivity.onBackPressed();
                break;
            }
            case 1: {
                // Settings: flip the switch
                SettingsFragment settingsFragment = (SettingsFragment) src;
                ArgChecker.checkNotNullParameter(settingsFragment, "this$0");
                FragmentSettingsBinding binding = settingsFragment.binding;
                if (binding == null) {
                    ArgChecker.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwitchMaterial toggle = binding.hapticSwitch;
                // setChecked notifies the switch's checked-change listener when the state changes,
                // so the flip is handled as if the switch itself were tapped.
                toggle.setChecked(!toggle.isChecked());
                break;
            }
            case 2: {
                // Menu button: show the popup menu
                MenuButtonHelper helper = (MenuButtonHelper) src;
                Objects.requireNonNull(helper);
                // The popup is anchored to the clicked view and aligned to its bottom-left.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.BOTTOM | Gravity.LEFT);
                MenuButtonHelper.Listener menuListener = helper.listener;
                if (menuListener != null) {
                    // onPrepare gets the menu before show, so it can set up the menu's items
                    // first.
                    menuListener.onPrepare(popupMenu);
                }

                // show() throws when the popup has no anchor, so onShown is reached only once it shows.
                popupMenu.show();
                // The listener is read again rather than reused, so a listener replaced during
                // onPrepare is the one told that the menu is shown.
                MenuButtonHelper.Listener shownListener = helper.listener;
                if (shownListener != null) {
                    shownListener.onShown();
                }
                break;
            }
            default: {
                StartLikeProActivity activity = (StartLikeProActivity) src;
                ArgChecker.checkNotNullParameter(activity, "this$0");
                activity.l();
                break;
            }
        }
    }
}
