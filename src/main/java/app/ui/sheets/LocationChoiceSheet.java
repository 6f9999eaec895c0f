/*
 * Bottom sheet that shows the three unhide location options with the stored one already checked,
 * then hands later taps to LocationChoiceListener, which saves the choice and closes the sheet
 * after a short delay.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import prefs.UnhideLocation;
import settings.AppSettings;

/**
 * The settings sheet choosing where unhidden files go; LocationChoiceListener stores the choice.
 */
public final class LocationChoiceSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_save_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RadioGroup group = view.findViewById(R.id.rg_location);
        UnhideLocation answer = AppSettings.prefs.getUnhideLocation();
        // The stored answer maps to a button: YES to rb_original, NO to rb_root, anything else to
        // rb_ask. The button is checked before the listener is attached, so showing the stored
        // answer does not save it again.
        group.check(answer == UnhideLocation.YES ? R.id.rb_original : answer == UnhideLocation.NO ? R.id.rb_root : R.id.rb_ask);
        group.setOnCheckedChangeListener(new LocationChoiceListener(this));
    }
}
