/*
 * Shows the shared error, navigate-confirmation and delete-confirmation bottom sheets in a
 * Robolectric-built MainActivity. Each check confirms the sheet's text, then taps its button and
 * confirms the handed callback ran and the sheet left the fragment manager. The one list `ran`
 * records every callback in order, so the final list check proves each of the three fired once, in
 * the order the sheets were shown.
 */
package com.solvobex.calculator.photo.vault.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.DeleteConfirmationSheet;
import app.dialogs.ErrorSheet;
import app.dialogs.NavigateConfirmationSheet;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SharedSheetsTest {

    @Test
    public void sharedSheetsShowTheirTextAndRunTheActionTheyAreHanded() {
        // setup() drives the activity through create, start and resume, so its support fragment
        // manager can commit the sheets' show transactions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        List<String> ran = new ArrayList<>();

        ErrorSheet error = ErrorSheet.getInstance();
        // The callbacks return Unit.INSTANCE because they are Kotlin function types, which a Java
        // lambda must satisfy by returning a value.
        error.showError(manager, "Disk full", () -> { ran.add("okay"); return Unit.INSTANCE; });
        assertEquals("Disk full", PhotosTest.text(manager, "ErrorBottomSheet", R.id.tv_error_message));
        error.requireView().findViewById(R.id.btn_okay).performClick();
        // Dismissal is committed through the main looper, so it is idled before isAdded is read;
        // without this the sheet would still look attached.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(error.isAdded());

        NavigateConfirmationSheet navigate = NavigateConfirmationSheet.lazyInstance.getValue();
        // onConfirm is assigned before show so the button click finds the callback already set on
        // the shared instance.
        navigate.onConfirm = () -> { ran.add("go"); return Unit.INSTANCE; };
        navigate.show(manager, "NavigateConfirmationSheet");
        assertEquals(activity.getString(R.string.navigate_desc), PhotosTest.text(manager, "NavigateConfirmationSheet", R.id.tv_description));
        navigate.requireView().findViewById(R.id.btn_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(navigate.isAdded());

        // The delete runs at once; the sheet closes itself 300 ms later.
        DeleteConfirmationSheet delete = DeleteConfirmationSheet.getInstance();
        // Idling after the show lets the sheet's view exist before requireView is called on it.
        delete.showWithCallback(manager, () -> { ran.add("delete"); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        delete.requireView().findViewById(R.id.btn_delete).performClick();
        // No idle runs between the click and this check, so the delete callback ran synchronously
        // inside the click.
        assertEquals(List.of("okay", "go", "delete"), ran);
        // At 200 ms the 300 ms close delay has not elapsed, so the sheet is still added; the next
        // 150 ms brings the total to 350 ms, past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(delete.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(delete.isAdded());
    }
}
