package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ui.binding.IntruderInfoBinding;
import bindings.ViewBindings;
import checks.ArgChecker;

/**
 * Bottom sheet that describes an intrusion attempt.
 */
public final class IntruderInfoSheet extends BottomSheetDialogFragment {

    /**
     * Created once during class initialization, so every user shares this one sheet and its
     * captureTime.
     */
    public static final IntruderInfoSheet instance;

    public IntruderInfoBinding binding;

    /**
     * The formatted date and time of the capture. When null, the description keeps the text the
     * layout defines.
     */
    public String captureTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(inflater, "inflater");
        // Unlike the other sheets, this passes container as the parent with attachToRoot false.
        // Layout params come from the container, but the view is not added to it.
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_intruder_info, container, false);
        String missingViewMessage = "Missing required view with ID: ";

        // id follows each lookup so that the exception names the first missing view.
        int id = R.id.tv_desc;
        TextView descView = ViewBindings.findChildViewById(view, id);
        ConstraintLayout root;
        if (descView != null) {
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                this.binding = new IntruderInfoBinding((ConstraintLayout) view, descView, title);
                ArgChecker.checkNotNullExpressionValue((root = this.binding.root), "binding.root");
                return root;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(missingViewMessage + resourceName);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(view, "view");
        String captureTime = this.captureTime;
        // binding is checked only when a time is present. With a null time the method touches no
        // view.
        if (captureTime != null) {
            if (this.binding == null) {
                ArgChecker.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView descView = this.binding.tvDesc;
            descView.setText(this.getString(R.string.this_person_tried_intruding_on, captureTime));
        }

    }

    static {
        instance = new IntruderInfoSheet();
    }
}
