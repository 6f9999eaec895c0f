/*
 * Handles three kinds of click, chosen by the type given at construction. Type 0 shows, in an info
 * sheet, the capture time of the intruder image currently paged to. Type 1 cancels the
 * add-fingerprint sheet, and any other type opens the app-icon sheet from settings. For type 0 the
 * time text is built one of two ways, depending on whether the entry is marked recovered, and is
 * stored on the sheet before the sheet is shown.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import checks.ArgChecker;
import app.dialogs.IntruderInfoSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.sheets.AddFingerprintSheet;

/**
 * type 0 expects a FullScreenIntruderActivity as src, 1 an AddFingerprintSheet, and any other
 * value a SettingsFragment.
 */
public final class InfoOrSheetClickListener implements View.OnClickListener {
    public final int type;
    public final Object src;

    public InfoOrSheetClickListener(Object target, int type) {
        this.type = type;
        src = target;
    }

    @Override
    public final void onClick(View view) {
        FullScreenIntruderActivity activity;
        switch (type) {
            case 0: {
                // Full screen intruder: show the capture time
                activity = (FullScreenIntruderActivity) src;
                String timeFormatted = "";
                ArgChecker.checkNotNullParameter(activity, "this$0");

                // The index is read at click time, so the sheet describes the page shown at that
                // moment, and intruders must hold that index or get throws.
                int index = activity.getCurrentIndex();
                IntruderEntity intruderEntity = activity.intruders.get(index);
                if (intruderEntity.isRecovered()) {
                    // For recovered entries the stored value goes to the formatter unchanged, and
                    // the formatter treats a long as milliseconds since the epoch.
                    long timeStamp = intruderEntity.getCreationData();
                    // A zero or negative timestamp shows a placeholder instead of a date at or
                    // before the epoch.
                    if (timeStamp <= 0) {
                        timeFormatted = "~.~";
                    } else {
                        DateFormat simpleDateFormat = SimpleDateFormat.getDateTimeInstance();
                        timeFormatted = simpleDateFormat
                                .format(timeStamp);
                        ArgChecker.checkNotNullExpressionValue(timeFormatted, "simpleDateFormat.format(timeStamp)");
                    }
                } else {
                    // Creation time is stored in seconds here
                    long creationData = intruderEntity.getCreationData();
                    int millisPerSecond = 1000;
                    // For example, a stored 1700000000 becomes 1700000000000 ms. The product is
                    // computed in long arithmetic because creationData is a long.
                    Date date = new Date(creationData * millisPerSecond);

                    // Both formats follow the device's locale and its 12/24-hour setting, and the
                    // date and time are joined by a single space.
                    DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(App.getContext());
                    DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(App.getContext());

                    timeFormatted = dateFormat.format(date) + " " + timeFormat.format(date);
                }

                IntruderInfoSheet infoSheet = activity.infoSheet;
                // The caption is set before show, so the sheet already holds it when it is
                // displayed.
                infoSheet.captureTime = timeFormatted;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                ArgChecker.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Showing a fragment that is already added throws, so repeated taps while the
                // sheet is open are ignored.
                if (!infoSheet.isAdded()) {
                    infoSheet.show(supportFragmentManager, "IntruderInfoBottomSheet");
                }
                break;
            }
            case 1: {
                // Fingerprint sheet: cancel
                AddFingerprintSheet fingerprintSheet = (AddFingerprintSheet) src;
                ArgChecker.checkNotNullParameter(fingerprintSheet, "this$0");
                Function0<Unit> onDismiss = fingerprintSheet.onDismiss;
                if (onDismiss != null) {
                    // The dismiss callback runs before the sheet closes. A missing callback is
                    // only logged, and the sheet still closes.
                    onDismiss.invoke();
                } else {
                    Log.e("AddFingerprintSheet", "On Click is null");
                }
                // Only a sheet that is attached is dismissed.
                if (fingerprintSheet.isAdded()) {
                    fingerprintSheet.dismiss();
                }
                break;
            }
            default: {
                // Settings: change the app icon
                SettingsFragment settingsFragment = (SettingsFragment) src;
                ArgChecker.checkNotNullParameter(settingsFragment, "this$0");
                // When canChangeIcon(null) is false, it has shown the premium-feature sheet instead.
                if (settingsFragment.canChangeIcon(null)) {
                    DialogFragment iconSheet = settingsFragment.iconSheet;
                    FragmentManager manager = settingsFragment.getParentFragmentManager();

                    // Throws a NullPointerException if the icon sheet field was never set.
                    Objects.requireNonNull(iconSheet);
                    iconSheet.show(manager, "ChangeAppIconSheet");
                }
                break;
            }
        }
    }
}
