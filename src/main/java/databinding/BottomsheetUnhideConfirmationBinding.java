/*
 * Finds the unhide sheet's views by id in an already inflated root, once, at construction.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvobex.calculator.photo.vault.R;

/**
 * The views of the unhide location sheet (bottomsheet_unhide_confirmation).
 */
public final class BottomsheetUnhideConfirmationBinding {
    public final View root;
    public final TextView tvDescription;
    /**
     * optionYes holds the original-location radio button and optionNo the restore-folder one.
     */
    public final RadioButton optionYes;
    public final RadioButton optionNo;
    public final CheckBox rememberChoice;
    public final Button btnUnhide;

    public BottomsheetUnhideConfirmationBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so any of these fields may be
        // null.
        tvDescription = root.findViewById(R.id.tv_description);
        optionYes = root.findViewById(R.id.rb_original_location);
        optionNo = root.findViewById(R.id.rb_restore_folder);
        rememberChoice = root.findViewById(R.id.cb_remember_choice);
        btnUnhide = root.findViewById(R.id.btn_unhide);
    }
}
