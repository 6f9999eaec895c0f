/*
 * Bottom sheet that confirms an unhide. The two-argument show stores the callback and displays the
 * sheet under a fixed tag. Its unhide button, wired in onViewCreated, later reads onResult and
 * dismisses the sheet.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import app.ui.listeners.BackOrRecoverClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks before unhiding. Its button (BackOrRecoverClickListener kind 1) hands onResult whether the saved
 * unhide location is the original folder.
 */
public final class RecoverConfirmationSheet extends BottomSheetDialogFragment {
    public Function1<Boolean, Unit> onResult;

    public static RecoverConfirmationSheet newInstance() {
        return new RecoverConfirmationSheet();
    }

    public void show(FragmentManager fragmentManager, Function1<Boolean, Unit> onResult) {
        // When the sheet is already added the call returns early, so the new callback is dropped
        // and the earlier onResult stays in place.
        if (isAdded()) {
            return;
        }
        this.onResult = onResult;
        show(fragmentManager, "RecoverConfirmationSheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_recover_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kind 1 casts its target to this sheet, so this must be passed.
        view.findViewById(R.id.btn_unhide).setOnClickListener(new BackOrRecoverClickListener(this, 1));
    }
}
