/*
 * Plain holder for the permission request sheet's views, filled by whoever constructs it.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the permission request sheet (bottomsheet_permission_request).
 */
public final class BottomsheetPermissionRequestBinding {
    public final ConstraintLayout rootView;
    public final Button btnAgree;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * The views arrive already found; the binding only keeps references.
     */
    public BottomsheetPermissionRequestBinding(ConstraintLayout rootView, Button btnAgree, TextView tvDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
