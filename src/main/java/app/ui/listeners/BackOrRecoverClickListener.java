/*
 * One click listener is shared by four screens: mode, fixed at construction, picks the branch, and
 * target must be the object that branch casts to. Each branch hands off to a private handler. The
 * handlers go back from the image viewer, answer the recover sheet, open the add-contact screen,
 * or open a player settings submenu.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.RecoverConfirmationSheet;
import kotlin.jvm.functions.Function1;
import app.contacts.nav.ActionContactsFragmentToAddContactFragment;
import prefs.UnhideLocation;
import settings.AppSettings;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.contacts.ContactsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Dispatches on `mode`. Any value other than 0 to 2 expects the holder type in the default branch.
 */
public final class BackOrRecoverClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * target is typed Object so one constructor serves every mode, and nothing is checked until a
     * click.
     */
    public BackOrRecoverClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target that does not match the mode's type throws ClassCastException at the cast,
        // before any handler runs.
        switch (this.mode) {
            case 0:
                FullScreenImageViewerActivity activity = (FullScreenImageViewerActivity) this.target;
                this.onBackClick(activity, view);
                break;
            case 1:
                RecoverConfirmationSheet confirmSheet = (RecoverConfirmationSheet) this.target;
                this.onConfirmClick(confirmSheet, view);
                break;
            case 2:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                this.onAddContactClick(contactsFragment);
                break;
            default:
                com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingViewHolder holder = (com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingViewHolder) this.target;
                this.onSettingClick(holder, view);
        }
    }

    private final void onBackClick(FullScreenImageViewerActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * onResult gets true only when the saved choice is YES. NO and ASK_EVERY_TIME both pass false.
     * The callback runs before the sheet is dismissed.
     */
    private final void onConfirmClick(RecoverConfirmationSheet confirmSheet, View view) {
        Function1 onResult = confirmSheet.onResult;
        if (onResult != null) {
            // The preference is read at click time, not when the sheet was shown, so a change made
            // in between is seen.
            onResult.invoke(AppSettings.prefs.getUnhideLocation() == UnhideLocation.YES);
        }

        if (confirmSheet.isAdded()) {
            confirmSheet.dismiss();
        }

    }

    private final void onAddContactClick(ContactsFragment contactsFragment) {
        ActionContactsFragmentToAddContactFragment directions = new ActionContactsFragmentToAddContactFragment(null, null);
        // Navigation runs before the log and analytics calls, so if navigate throws, neither is
        // recorded.
        NavHostFragment.findNavController(contactsFragment).navigate(directions);
        Log.i("LOCAL_LOGGER", "log: Add_contact_fab_clicked");
        // Sent with null parameters, so only the event name is recorded.
        FirebaseAnalytics.getInstance(App.getContext()).logEvent("Add_contact_fab_clicked", null);
    }

    private final void onSettingClick(com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingViewHolder holder, View view) {
        // controlView comes from the holder, so the adapters and settings window used below belong
        // to that player control.
        com.google.android.exoplayer2.ui.StyledPlayerControlView controlView = holder.controlView;
        RecyclerView.Adapter<?> adapter;
        // Positions 0 and 1 pick the adapter passed to displaySettingsWindow. Any other position only closes the
        // settings window and returns without calling displaySettingsWindow.
        switch (holder.getAdapterPosition()) {
            case 0:
                adapter = controlView.playbackSpeedAdapter;
                break;
            case 1:
                adapter = controlView.audioTrackSelectionAdapter;
                break;
            default:
                controlView.settingsWindow.dismiss();
                return;
        }

        controlView.displaySettingsWindow(adapter);
    }
}
