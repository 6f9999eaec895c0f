/*
 * Timer task that counts a shared counter down on each tick and posts a button update to the UI
 * thread. When the counter reaches zero it cancels its own timer and posts DelayedAction kind 0 to
 * end the countdown.
 */
package app.vault.ui;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

import runnables.CountdownUiUpdate;

public final class CountdownTask extends TimerTask {
    public final Ref.IntRef counter;
    public final InstructionBottomSheet sheet;
    public final Timer timer;

    public CountdownTask(Ref.IntRef counter, InstructionBottomSheet sheet, Timer timer) {
        this.counter = counter;
        this.sheet = sheet;
        this.timer = timer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.counter.element--;
        // When getActivity() returns null, no update is posted for this tick, but the count still advances.
        Activity activity = this.sheet.getActivity();
        if (activity != null) {
            // run() is called on the Timer's background thread, so view updates are handed to the
            // UI thread.
            activity.runOnUiThread(new CountdownUiUpdate(this.sheet, this.counter));
        }
        // Starting from 3 with one-second ticks, the counter reaches zero on the third tick.
        // Cancelling here stops any later ticks, so the counter does not go below zero.
        if (this.counter.element == 0) {
            this.timer.cancel();
            Activity activity2 = this.sheet.getActivity();
            // If the activity is gone at zero, the end action is not posted and the button is not
            // re-enabled.
            if (activity2 != null) {
                activity2.runOnUiThread(new DelayedAction(this.sheet, 0));
            }
        }
    }
}
