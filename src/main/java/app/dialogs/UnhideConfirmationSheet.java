package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import databinding.BottomsheetUnhideConfirmationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks where unhidden files go: back to their original folder (optionYes) or to the restore
 * folder, and whether to remember the answer. Its button (ShareClickListener kind 1) hands
 * onChoice the answer and stores a remembered one.
 */
public final class UnhideConfirmationSheet extends BottomSheetDialogFragment {
    public Function1<Boolean, Unit> onChoice;
    public String path;
    public BottomsheetUnhideConfirmationBinding binding;

    public static UnhideConfirmationSheet newInstance() {
        return new UnhideConfirmationSheet();
    }

    // path names the file or folder asked about.
    public void show(FragmentManager fragmentManager, String path, Function1<Boolean, Unit> onChoice) {
        if (isAdded()) {
            return;
        }
        this.path = path;
        this.onChoice = onChoice;
        show(fragmentManager, "UnhideConfirmationSheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new BottomsheetUnhideConfirmationBinding(inflater.inflate(R.layout.bottomsheet_unhide_confirmation, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.tvDescription.setText(getString(R.string.unhide_location_question, path == null ? "" : path));
        binding.optionYes.setChecked(true);
        binding.btnUnhide.setOnClickListener(new app.ui.listeners.ShareClickListener(this, 1));
    }
}
