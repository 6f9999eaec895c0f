/*
 * Routes one click to one of two targets, chosen by the type passed at construction. Type 0 sends
 * a divide operation to the activity's calculator and gives key haptic feedback when the activity
 * has it turned on. Any other type passes the sheet's audio file to its play callback. The target
 * is stored as Object and cast on each click, so a target that does not match its type fails with
 * a ClassCastException only when clicked.
 */
package app.ui.listeners;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

import checks.ArgChecker;
import app.dialogs.AudioPlayerSheet;
import dialogs.AudioFileCallback;
import model.AudioFile;

/**
 * type 0 expects a CalculatorActivity as src and any other value an AudioPlayerSheet. The
 * default branch comes first in the source but still covers every non-zero type.
 */
public final class DivideOrPlayClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the branch onClick takes.
     */
    public final int type;
    public final Object src;

    public DivideOrPlayClickListener(Object target, int type) {
        this.type = type;
        src = target;
    }
    @Override
    public final void onClick(View view) {
        AudioPlayerSheet audioSheet;
        switch (type) {
            default: {
                // Audio file sheet: play
                audioSheet = (AudioPlayerSheet) src;
                ArgChecker.checkNotNullParameter(audioSheet, "this$0");
                AudioFileCallback callback = audioSheet.callback;
                // With no callback the tap does nothing, and the audio file is checked for null
                // only when a callback will receive it.
                if (callback != null) {
                    AudioFile audio = audioSheet.audio;
                    ArgChecker.checkNotNull(audio);
                    callback.onPlay(audio);
                }
                break;
            }
            case 0: {
                // Calculator: divide
                CalculatorActivity calculatorActivity = (CalculatorActivity) src;
                ArgChecker.checkNotNullParameter(calculatorActivity, "this$0");
                // The operation reaches the calculator before the haptic check, so divide applies
                // whether feedback is on or off.
                calculatorActivity.getCalculator().handleOperation("divide");
                ArgChecker.checkNotNullExpressionValue(view, "it");
                if (calculatorActivity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                break;
            }
        }
    }
}
