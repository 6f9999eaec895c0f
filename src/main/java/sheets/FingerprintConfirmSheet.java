/*
 * A fragment that only inflates the fingerprint confirm layout and wires its continue button. All
 * click handling lives in the PercentClickListener it creates.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import app.ui.listeners.PercentClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks to go on with fingerprint unlock; its continue button closes it and runs onConfirm.
 */
public final class FingerprintConfirmSheet extends BottomSheetDialogFragment {
    public Function0<Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself. Attaching it here would add it twice.
        View view = inflater.inflate(R.layout.bottomsheet_fingerprint_confirm, container, false);
        view.findViewById(R.id.btn_continue).setOnClickListener(new PercentClickListener(this, 2));
        return view;
    }
}
