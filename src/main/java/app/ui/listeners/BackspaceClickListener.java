/*
 * One click listener serves six screens: kind, fixed at construction, picks the branch, and target
 * must be of the type that branch casts to. Kind 0 deletes the calculator's last input character,
 * kind 1 closes a finished sheet and then runs its callback, and kind 2 navigates up from the
 * video viewer. Kind 3 replaces a state holder's state, and kind 4 reopens a dropdown scrolled to
 * its top. Any other kind records a positive rating answer and starts the rate flow.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ListView;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import app.calculator.CalculatorViewModel;
import kotlin.collections.ArraysKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialogs.FinishedSheet;
import app.dropdown.DropdownView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;
import premium.PremiumManager;
import app.ratebar.DialogHost;
import app.review.RateFlowTask;
import app.state.StateHolder;
import app.state.StateToggleView;
import app.state.ViewState;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class BackspaceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackspaceClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        Character noChar = null;
        switch (this.kind) {
            case 0: {
                CalculatorActivity activity = (CalculatorActivity) target;
                CalculatorViewModel calculator = activity.getCalculator();
                String formula = calculator.inputDisplayedFormula;
                // For an empty formula, removed becomes the text "null". It is never read in that
                // case, because remaining is then empty and the else branch is skipped.
                String removed = String.valueOf(formula.length() != 0
                        ? Character.valueOf(formula.charAt(formula.length() - 1)) : noChar);
                String remaining = StringsKt.dropLast(calculator.inputDisplayedFormula, 1);
                CharSequence trimmed = "";
                // Example: formula "7" leaves "" and becomes "0". Formula "12+" leaves "12",
                // clears lastOperation if "+" is an operation, and sets lastKey to "digit".
                if (Objects.equals(remaining, "")) {
                    remaining = "0";
                } else {
                    if (calculator.operations.contains(removed) || Objects.equals(calculator.lastKey, "equals")) {
                        calculator.lastOperation = "";
                    }

                    String last = String.valueOf(StringsKt.last(remaining));
                    calculator.lastKey = calculator.operations.contains(last) ? "clear" : Objects.equals(last, ".") ? "decimal" : "digit";
                }

                // strip trailing commas
                char[] separators = {','};
                // Walks back from the end while the characters are commas. Example: "1,2" after
                // backspace is "1," and ends as "1". A remainder made only of commas leaves
                // trimmed as "" and the formula empty.
                int index = remaining.length() - 1;
                if (index >= 0) {
                    while (true) {
                        int previous = index - 1;
                        if (!ArraysKt.contains(separators, remaining.charAt(index))) {
                            trimmed = remaining.subSequence(0, index + 1);
                            break;
                        }
                        if (previous < 0) {
                            break;
                        }
                        index = previous;
                    }
                }

                // The formula is stored before refreshResult and showFormula run, so both see the
                // trimmed text.
                calculator.inputDisplayedFormula = trimmed.toString();
                calculator.refreshResult();
                calculator.showFormula(calculator.inputDisplayedFormula);
                if (activity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }

                return;
            }

            case 1: {
                FinishedSheet sheet = (FinishedSheet) target;
                // Dismiss runs before onOkay, so the callback runs with the sheet already closing,
                // and a null onOkay only dismisses.
                sheet.dismiss();
                Function0<Unit> onOkay = sheet.onOkay;
                if (onOkay != null) {
                    onOkay.invoke();
                }

                return;
            }

            case 2: {
                VideoViewerFragment fragment = (VideoViewerFragment) target;
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }

            case 3: {
                StateToggleView toggleView = (StateToggleView) target;
                StateHolder holder = toggleView.stateHolder;
                holder.setState(ViewState.copy(holder.state, true, 0, 0, null, null, 30));
                return;
            }

            case 4: {
                DropdownView dropdown = (DropdownView) target;
                ListView listView = dropdown.popup.getListView();
                // A null list view is skipped, and show runs either way.
                if (listView != null) {
                    listView.setSelectionAfterHeaderView();
                }

                dropdown.popup.show();
                return;
            }

            default: {
                DialogHost dialog = (DialogHost) target;
                Bundle arguments = dialog.getArguments();
                // relaunch is true only when the arguments hold arg_rate_source equal to
                // "relaunch"; missing arguments or a missing key give false.
                boolean relaunch = Objects.equals(arguments != null ? arguments.getString("arg_rate_source", null) : null, "relaunch");
                FragmentActivity activity = dialog.requireActivity();
                // Launched in the activity's lifecycle scope, so the flow is not tied to this
                // dialog and keeps running after the dismiss below.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateFlowTask(relaunch, activity, null));
                PremiumManager.Companion companion = PremiumManager.companion;
                SharedPreferences.Editor editor = companion.getInstance().preferences.sharedPreferences.edit();
                editor.putString("rate_intent", "positive");
                editor.apply();
                companion.getInstance().rateTracker.markRated();
                // rated is set before dismissAllowingStateLoss, which, unlike dismiss, does not
                // throw when the activity state is already saved.
                dialog.rated = true;
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }

}
