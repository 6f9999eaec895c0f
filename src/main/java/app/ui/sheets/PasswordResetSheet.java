/*
 * Bottom sheet that reads a new passcode. On save, a valid passcode goes to resetListener as an
 * int and the sheet closes; invalid input shows a toast and leaves the sheet open.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import app.messages.Toaster;

/**
 * Asks for a new 4-digit passcode once the security answer was right and hands it to
 * resetListener.
 */
public final class PasswordResetSheet extends BottomSheetDialogFragment {
    public Listener resetListener;

    public interface Listener {
        void onPasswordReset(int password);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_password_reset, container, false);
        EditText passwordEdit = view.findViewById(R.id.et_password);
        view.findViewById(R.id.btn_save).setOnClickListener(button -> {
            String password = passwordEdit.getText().toString();
            // The input must be exactly four digits with no leading zero, so 1000 to 9999 pass and
            // "0123" or "12345" are rejected. Without a leading zero, no digit is lost when the
            // text is parsed to an int.
            if (!password.matches("[1-9][0-9]{3}")) {
                Toaster.show(requireContext(), getString(R.string.password_length));
                return;
            }
            // When no listener is set, a valid passcode is dropped, but the sheet still closes.
            if (resetListener != null) {
                resetListener.onPasswordReset(Integer.parseInt(password));
            }
            dismiss();
        });
        return view;
    }
}
