/*
 * Holds the intruder info sheet's root and two texts as passed in. The root field is named root,
 * not rootView as in most bindings here.
 */
package ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The intruder info sheet's views (layout bottomsheet_intruder_info).
 */
public final class IntruderInfoBinding {
    public final ConstraintLayout root;
    public final TextView tvDesc;
    public final TextView tvTitle;

    public IntruderInfoBinding(ConstraintLayout root, TextView tvDesc, TextView tvTitle) {
        this.root = root;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
