/*
 * Handles five kinds of click, chosen by the type set at construction: the calculator's percent
 * key, deleting the audio sheet's file, continuing from the fingerprint confirmation sheet, rating
 * from the rate dialog, and dismissing a RateBarDialog. The stored target is cast in each branch
 * to the class its type expects. Several branches only forward the click to a callback held on the
 * target, so the work done is whatever that callback was set to.
 */
package app.ui.listeners;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import checks.ArgChecker;
import app.dialogs.AudioPlayerSheet;
import dialogs.AudioFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.AudioFile;
import rating.RateDialogAction;
import sheets.FingerprintConfirmSheet;

/**
 * type 0 expects a CalculatorActivity as src, 1 an AudioPlayerSheet, 2 a FingerprintConfirmSheet, 3 a
 * RateDialogAction, and any other value a RateBarDialog.
 */
public final class PercentClickListener implements View.OnClickListener {
    public final int type;
    public final Object src;

    public PercentClickListener(Object target, int type) {
        src = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayerSheet audioSheet;
        switch (type) {
            // Matching is by value, so listing case 1 before case 0 does not change what either
            // type expects.
            case 1: {
                // Audio file sheet: delete
                audioSheet = (AudioPlayerSheet) src;
                ArgChecker.checkNotNullParameter(audioSheet, "this$0");
                AudioFileCallback callback = audioSheet.callback;
                // Without a callback the delete tap does nothing, and the file is checked for null
                // only when it will be passed on.
                if (callback != null) {
                    AudioFile audio = audioSheet.audio;
                    ArgChecker.checkNotNull(audio);
                    callback.onDelete(audio);
                }
                break;
            }
            case 0: {
                // Calculator: percent
                CalculatorActivity calculatorActivity = (CalculatorActivity) src;
                ArgChecker.checkNotNullParameter(calculatorActivity, "this$0");
                // The operation is applied before the haptic check, so percent takes effect
                // whether feedback is on or off.
                calculatorActivity.getCalculator().handleOperation("percent");
                ArgChecker.checkNotNullExpressionValue(view, "it");
                if (calculatorActivity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                break;
            }
            case 2: {
                // Fingerprint confirmation: continue
                FingerprintConfirmSheet fingerprintSheet = (FingerprintConfirmSheet) src;
                ArgChecker.checkNotNullParameter(fingerprintSheet, "this$0");
                // dismiss() runs first, then onConfirm. onConfirm is optional and skipped when null.
                fingerprintSheet.dismiss();
                Function0<Unit> onConfirm = fingerprintSheet.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                break;
            }
            case 3: {
                // Rate dialog: rate
                RateDialogAction rateDialogAction = (RateDialogAction) src;
                ArgChecker.checkNotNullParameter(rateDialogAction, "this$0");
                // onRate is called without a null check, so it must be set on the action before
                // this listener is clicked.
                rateDialogAction.onRate.invoke();
                break;
            }
            default: {
                DialogFragment bottomSheetDialog = (RateBarDialog) src;
                ArgChecker.checkNotNullParameter(bottomSheetDialog, "this$0");
                // dismissAllowingStateLoss still dismisses after the host's state has been saved,
                // where plain dismiss would throw.
                bottomSheetDialog.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
