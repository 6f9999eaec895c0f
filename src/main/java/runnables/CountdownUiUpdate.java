package runnables;

import app.vault.ui.InstructionBottomSheet;
import com.solvobex.calculator.photo.vault.R;
import kotlin.jvm.internal.Ref;

/**
 * One tick of the instruction sheet's countdown, on the UI thread: the "Got it" button shows the
 * seconds left.
 */
public final class CountdownUiUpdate implements Runnable {
    public final InstructionBottomSheet sheet;
    public final Ref.IntRef counter;

    public CountdownUiUpdate(InstructionBottomSheet sheet, Ref.IntRef counter) {
        this.sheet = sheet;
        this.counter = counter;
    }

    @Override
    public void run() {
        // The sheet may have gone since the tick was posted.
        if (this.sheet.binding != null && this.sheet.isAdded()) {
            this.sheet.binding.btnGotIt.setText(this.sheet.getString(R.string.got_it_with_timer, this.counter.element));
        }
    }
}
