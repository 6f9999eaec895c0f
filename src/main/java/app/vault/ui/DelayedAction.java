/*
 * Runnable that chooses one of three actions by the kind given at construction, casting target to
 * the type that action expects. Kind 0 ends the instruction sheet's countdown. Kind 1 builds a
 * request on a RequestHost, stores it in the host's requests map under 1028, registers a
 * RequestAction for it on the host's dispatcher under the same key, then prepares and dispatches.
 * Any other kind passes target to a static method.
 */
package app.vault.ui;

import android.widget.Button;

import com.solvobex.calculator.photo.vault.R;

import dispatch.RequestDispatcher;

import checks.ArgChecker;

import handlers.RequestBase;
import handlers.RequestHost;

import runnables.RequestAction;

import ui.binding.BottomsheetVaultInstructionBinding;

public final class DelayedAction implements Runnable {
    /**
     * The kind must match the target's type. A mismatch throws ClassCastException when run()
     * executes, not at construction.
     */
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Ends the countdown: restores the button text, enables the button and calls
                // setCancelable(true), undoing setCancelable(false) from onViewCreated. It touches
                // views, so it must run on the UI thread, as CountdownTask arranges.
                InstructionBottomSheet sheet = (InstructionBottomSheet) this.target;
                ArgChecker.checkNotNull(sheet, "this$0");
                BottomsheetVaultInstructionBinding binding = sheet.binding;
                if (binding != null) {
                    Button button = binding.btnGotIt;
                    button.setText(sheet.getString(R.string.got_it));
                    button.setEnabled(true);
                    sheet.setCancelable(true);
                    return;
                }
                ArgChecker.throwUninitialized("binding");
                throw null;
            case 1:
                RequestHost host = (RequestHost) this.target;
                RequestBase.Request request = host.createRequest();
                RequestAction requestAction = new RequestAction(request, 5);
                // The request is stored before the dispatcher is registered, prepared and run, so
                // it is already in the map when dispatch happens.
                host.requests.put(1028, request);
                RequestDispatcher dispatcher = host.dispatcher;
                dispatcher.register(1028, requestAction);
                dispatcher.prepare();
                host.dispatcher.dispatch();
                return;
            default:
                com.yandex.mobile.ads.banner.d_2.d((com.yandex.mobile.ads.banner.d_2) this.target);
                return;
        }
    }
}
