/*
 * Drives RateBarDialog inside a Robolectric AppCompatActivity, and checks ReviewFlowListener. The
 * first test reads the configured dialog type and shows the dialog. It lays out the RecyclerView
 * by hand so its five items exist as children, then checks images, backgrounds, star and smile
 * selection, and the rate button's enabled state and contrast. Finally it checks what the button
 * does for a high and a low rating. The helpers re-run pending main-looper work and layout after
 * each click, and read each item's selected flag. The second test checks which review kind
 * ReviewFlowListener reports, based on how long the flow took.
 */
package app.ratebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import config.AppConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import premium.PremiumManager;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void rateDialogOpensInTheConfiguredStyleAndMarksThePickedRating() {
        // STARS is the configured type, so the first clicks below run in star mode.
        assertEquals(AppConfiguration.RateDialogType.STARS,
                PremiumManager.companion.getInstance().configuration.get(AppConfiguration.RATE_DIALOG_TYPE));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() creates the activity, since Material widgets need a
        // MaterialComponents theme when they inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();

        RateBarDialog dialog = new RateBarDialog();
        dialog.show(activity.getSupportFragmentManager(), "rate");
        // show() commits the fragment asynchronously; idling the main looper runs that commit, so
        // requireView() has a view.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView items = dialog.requireView().findViewById(R.id.rate_bar_items);
        // The RecyclerView gets no real layout pass here, so it is measured and laid out in a 1000
        // by 200 box to create its item views.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 200);
        assertEquals(5, items.getChildCount());
        Button rate = dialog.requireView().findViewById(R.id.rate_button);
        // Nothing is picked yet, so the button starts disabled, yet its label must still be
        // readable against the disabled tint.
        assertFalse(rate.isEnabled());
        assertReadable(rate);
        int[] smiles = {R.drawable.rate_smile_1, R.drawable.rate_smile_2, R.drawable.rate_smile_3, R.drawable.rate_smile_4, R.drawable.rate_smile_5};
        for (int i = 0; i < 5; i++) {
            ImageView item = (ImageView) items.getChildAt(i);
            // Item i shows smile drawable i + 1, checked through the resource id each drawable was
            // created from.
            assertEquals(smiles[i], shadowOf(item.getDrawable()).getCreatedFromResId());
        }
        // The selected state of an item's background is filled in the App's button colour.
        StateListDrawable background = (StateListDrawable) items.getChildAt(0).getBackground();
        // State sets are matched as given; a leading minus on a state means that state is absent,
        // which is how the disabled entry below is found.
        int selected = background.findStateDrawableIndex(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected});
        assertEquals(activity.getColor(R.color.purple_500), ((ShapeDrawable) background.getStateDrawable(selected)).getPaint().getColor());
        int disabled = background.findStateDrawableIndex(new int[]{-android.R.attr.state_enabled});
        assertEquals(activity.getColor(R.color.rate_us_cta_btn_disabled), ((ShapeDrawable) background.getStateDrawable(disabled)).getPaint().getColor());

        // Stars: picking the third marks the first three and enables the rate button.
        items.getChildAt(2).performClick();
        // The click changes the adapter state; idling and laying out again rebinds the children
        // before selection is read.
        relayout(items);
        // In star mode a pick at index 2 marks indices 0, 1 and 2 and leaves 3 and 4 unmarked.
        assertEquals(List.of(true, true, true, false, false), selection(items));
        assertTrue(rate.isEnabled());
        assertReadable(rate);
        assertEquals(activity.getColor(R.color.purple_500), ((ShapeDrawable) items.getChildAt(0).getBackground().getCurrent()).getPaint().getColor());

        // Smiles: only the picked face is marked.
        AppConfiguration configuration = PremiumManager.companion.getInstance().configuration;
        // The override puts the dialog in SMILES mode for the click at index 4 only; it is cleared
        // right after, so later dialogs read the default type again.
        configuration.overrides.values.put(AppConfiguration.RATE_DIALOG_TYPE.key, "SMILES");
        items.getChildAt(4).performClick();
        configuration.overrides.values.clear();
        relayout(items);
        assertEquals(List.of(false, false, false, false, true), selection(items));

        // Five: the rate button rates the app and closes the dialog.
        dialog.requireView().findViewById(R.id.rate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.s0);
        // A five-point rating stores "positive" as the rate intent and records the app as rated in
        // App's preferences.
        assertEquals("positive", App.getPreferences().getString("rate_intent", null));
        assertEquals("rate", dialog.resultAction);
        assertTrue(App.getPreferences().getBoolean("is_rated", false));

        // Two: the rate button opens an e-mail to the configured support address instead.
        RateBarDialog lowRating = new RateBarDialog();
        lowRating.show(activity.getSupportFragmentManager(), "rate");
        shadowOf(Looper.getMainLooper()).idle();
        // The new dialog has its own RecyclerView, so items is reassigned before it is laid out.
        relayout(items = lowRating.requireView().findViewById(R.id.rate_bar_items));
        items.getChildAt(1).performClick();
        lowRating.requireView().findViewById(R.id.rate_button).performClick();
        // A pick at index 1 is a low rating, so the rate button starts a mailto intent addressed
        // to the configured support address instead of rating.
        assertEquals("mailto:support@vault.example", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("feedback", lowRating.resultAction);
    }

    // The label keeps a contrast of at least 4.5 against the button's colour in its current state.
    private static void assertReadable(Button button) {
        // getColorForState with the button's current drawable state picks the enabled or disabled
        // tint, falling back to 0 if no state matches.
        int background = button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
        // 4.5 is the minimum contrast ratio required of the label.
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), background) >= 4.5);
    }

    private static void relayout(RecyclerView items) {
        // Pending main-looper work runs first, so adapter changes are applied before the list is
        // measured and laid out again.
        shadowOf(Looper.getMainLooper()).idle();
        items.measure(0, 0);
        items.layout(0, 0, 1000, 200);
    }

    /**
     * Entry i is the selected flag of child i, in display order.
     */
    private static List<Boolean> selection(RecyclerView items) {
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            selected.add(items.getChildAt(i).isSelected());
        }
        return selected;
    }

    @Test
    public void reviewFlowCompletesWithTheReviewKindByItsDuration() {
        List<RatingFlow.ReviewKind> results = new ArrayList<>();
        RatingFlow.ResultListener listener = (kind, fromDialog) -> results.add(kind);
        // A flow that ends at once reports NONE, and one started 3000 ms earlier reports
        // IN_APP_REVIEW.
        new ReviewFlowListener(System.currentTimeMillis(), listener).onComplete(new app.tasks.ResultFuture<Void>());
        new ReviewFlowListener(System.currentTimeMillis() - 3000L, listener).onComplete(new app.tasks.ResultFuture<Void>());
        // A null listener is accepted: onComplete runs without throwing and adds nothing to
        // results, which is why only two kinds are expected.
        new ReviewFlowListener(0L, null).onComplete(new app.tasks.ResultFuture<Void>());
        assertEquals(List.of(RatingFlow.ReviewKind.NONE, RatingFlow.ReviewKind.IN_APP_REVIEW), results);
    }
}
