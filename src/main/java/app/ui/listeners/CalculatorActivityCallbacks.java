/*
 * Forwards calculator events to the activity: the primary event always reaches handlePrimaryEvent,
 * while the secondary event reaches handleSecondaryEvent only while the activity's
 * secondaryEventGuard reports open.
 */
package app.ui.listeners;

import calculator.CalculatorEvents;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

public final class CalculatorActivityCallbacks implements CalculatorEvents.Callbacks {
    public final CalculatorActivity activity;

    @Override
    public void onPrimaryEvent() {
        this.activity.handlePrimaryEvent();

    }

    @Override
    public void onSecondaryEvent() {
        if (this.activity.secondaryEventGuard.isOpen()) {
            this.activity.handleSecondaryEvent();
        }

    }

    public CalculatorActivityCallbacks(CalculatorActivity activity) {
        this.activity = activity;
    }
}
