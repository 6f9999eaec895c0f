/*
 * Radio-group listener for the unhide-location choice. It saves the choice to AppSettings.prefs as
 * soon as it changes, then posts a task for its LocationChoiceSheet after 300 ms.
 */
package app.ui.sheets;

import android.os.Handler;
import android.os.Looper;
import android.widget.RadioGroup;

import com.solvobex.calculator.photo.vault.R;

import checks.ArgChecker;

import prefs.PreferenceStore;
import prefs.UnhideLocation;

import settings.AppSettings;

public final class LocationChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final LocationChoiceSheet owner;

    public LocationChoiceListener(LocationChoiceSheet owner) {
        this.owner = owner;
    }

    // Stores the chosen option, then hands back to the sheet after a short delay.
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        LocationChoiceSheet sheet = this.owner;
        ArgChecker.checkParameter(sheet, "this$0");
        PreferenceStore prefs = AppSettings.prefs;
        UnhideLocation choice = UnhideLocation.ASK_EVERY_TIME;
        // rb_original maps to YES and rb_root maps to NO. Any other checked ID, including -1 when
        // the group is cleared, keeps ASK_EVERY_TIME.
        switch (checkedId) {
            case R.id.rb_original:
                choice = UnhideLocation.YES;
                break;
            case R.id.rb_root:
                choice = UnhideLocation.NO;
                break;
        }
        prefs.setUnhideLocation(choice);
        // myLooper is null on a thread without a looper, and the check below rejects that case
        // before a Handler is built.
        Looper looper = Looper.myLooper();
        ArgChecker.checkNotNull(looper);
        new Handler(looper).postDelayed(new DelayedTask(sheet, 1), 300);
    }
}
