package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.media.tracks.TrackParameters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.args.Player;
import model.ImageFile;
import sheets.FingerprintConfirmSheet;
import prefs.UnhideLocation;
import settings.AppSettings;
import app.vault.viewmodel.ContactViewModel;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.contacts.ContactsFragment;

public final class UnhideClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public UnhideClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FullScreenImageViewerActivity activity = (FullScreenImageViewerActivity) this.target;
                this.onUnhideClick(activity, view);
                break;
            case 1:
                FingerprintConfirmSheet sheet = (FingerprintConfirmSheet) this.target;
                this.onConfirmClick(sheet, view);
                break;
            case 2:
                ContactsFragment contactsFragment = (ContactsFragment) this.target;
                this.onContactsUnhideClick(contactsFragment, view);
                break;
            default:
                com.google.android.exoplayer2.ui.StyledPlayerControlView.TextOffViewHolder holder = (com.google.android.exoplayer2.ui.StyledPlayerControlView.TextOffViewHolder) this.target;
                this.onTrackOptionClick(holder, view);
        }
    }

    /**
     * Checks run in this order. Recovered images never trigger the consent question. Other images
     * ask only when ASK_EVERY_TIME is saved, and otherwise confirm. All three unhide through
     * RecoverCallback.
     */
    final void onUnhideClick(FullScreenImageViewerActivity activity, View view) {
        ImageFile currentImage = activity.images.get(activity.getCurrentIndex());
        UnhideLocation choice = AppSettings.prefs.getUnhideLocation();
        Log.i("FullScreenImageViewerAc", "unhideClicked: isRecovered: " + currentImage.isRecovered);
        if (currentImage.isRecovered) {
            activity.confirmSheet.show(activity.getSupportFragmentManager(), new RecoverCallback(activity, currentImage));
        } else if (choice == UnhideLocation.ASK_EVERY_TIME) {
            activity.consentSheet.show(activity.getSupportFragmentManager(), currentImage.name, new RecoverCallback(activity, currentImage));
        } else {
            activity.confirmSheet.show(activity.getSupportFragmentManager(), new RecoverCallback(activity, currentImage));
        }
    }

    /**
     * dismiss() runs whether or not an onConfirm callback is set. When one is set, it runs first.
     */
    private final void onConfirmClick(FingerprintConfirmSheet sheet, View view) {
        Function0<Unit> onConfirm = sheet.onConfirm;
        if (onConfirm != null) {
            onConfirm.invoke();
        }

        sheet.dismiss();
    }

    /**
     * Each contact is deleted before the selection is reassigned, so the loop covers every contact
     * selected when the click happened. Selection mode is then turned off.
     */
    final void onContactsUnhideClick(ContactsFragment contactsFragment, View view) {
        ContactViewModel viewModel = contactsFragment.getViewModel();
        for (ContactEntity contact : viewModel.selectedContacts) {
            viewModel.deleteContact(contact);
        }
        viewModel.selectionMode.setValue(Boolean.FALSE);
        viewModel.selectedContacts = kotlin.collections.SetsKt.emptySet();
    }

    /**
     * Only acts when a player is set. Without one, the settings window stays open too.
     */
    private final void onTrackOptionClick(com.google.android.exoplayer2.ui.StyledPlayerControlView.TextOffViewHolder holder, View view) {
        Player player = holder.controlView.player;
        if (player != null) {
            TrackParameters parameters = player.getTrackSelectionParameters();
            // The new parameters are built from the player's current ones, so settings not changed
            // in this chain carry over.
            holder.controlView.player.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).build());
            holder.controlView.settingsWindow.dismiss();
        }
    }
}
