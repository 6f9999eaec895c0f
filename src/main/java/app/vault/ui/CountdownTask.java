package app.vault.ui;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

import runnables.CountdownUiUpdate;

/**
 * Runs once a second on the Timer's thread and posts all UI work to the sheet's activity.
 */
public final class CountdownTask extends TimerTask {
    public static final int initMarker;
    public final Ref.IntRef counter;
    public final InstructionBottomSheet sheet;
    public final Timer timer;

    static {
        initMarker = 0;
    }

    public CountdownTask(Ref.IntRef intHolder, InstructionBottomSheet instructionBottomSheet, Timer timer) {
        this.counter = intHolder;
        this.sheet = instructionBottomSheet;
        this.timer = timer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Ref.IntRef intHolder = this.counter;
        intHolder.element--;
        // When getActivity() returns null, no update is posted for this tick, but the count still advances.
        Activity activity = this.sheet.getActivity();
        if (activity != null) {
            InstructionBottomSheet instructionBottomSheet = this.sheet;
            activity.runOnUiThread(new CountdownUiUpdate(instructionBottomSheet, this.counter, 3));
        }
        // The count starts at 3, so this is reached on the third tick. The timer is then stopped
        // so no further ticks drive it below 0.
        if (this.counter.element == 0) {
            this.timer.cancel();
            Activity activity2 = this.sheet.getActivity();
            if (activity2 != null) {
                InstructionBottomSheet instructionBottomSheet2 = this.sheet;
                activity2.runOnUiThread(new DelayedAction(instructionBottomSheet2, 0));
            }
        }
    }
}
