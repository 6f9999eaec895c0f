/*
 * Bottom sheet that reports a finished operation with a count and an okay button, and is created
 * lazily through InstanceFactory. onCreateView binds the okay button, description and title, and
 * onViewCreated requires that binding. completedCount has to be set before the view is created,
 * because onViewCreated reads it only once to fill the description from the completed_desc format
 * string. A count changed later does not update a sheet that is already visible.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.BackspaceClickListener;
import bindings.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.binding.FinishedBinding;
import checks.ArgChecker;

/**
 * Bottom sheet shown when an operation has completed.
 */
public final class FinishedSheet extends BottomSheetDialogFragment {


    /**
     * Created by InstanceFactory on the first getValue() call; later reads return the same sheet.
     */
    public static final Lazy<FinishedSheet> lazyInstance = LazyKt.lazy(InstanceFactory.INSTANCE);
    /**
     * Substituted into completed_desc when the view is created; it defaults to 0.
     */
    public int completedCount;
    /**
     * The okay button goes to BackspaceClickListener mode 1, which receives this sheet.
     */
    public Function0<Unit> onOkay;

    /**
     * Factory handed to lazy; 0 is the arity of its no-argument invoke.
     */
    public static final class InstanceFactory extends Lambda<FinishedSheet> implements Function0<FinishedSheet> {

        public static final FinishedSheet.InstanceFactory INSTANCE = new FinishedSheet.InstanceFactory();

        @Override
        public FinishedSheet invoke() {
            return new FinishedSheet();
        }

        public InstanceFactory() {
            super(0);
        }

    }


    public FinishedBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the root becomes the dialog content.
        View view = inflater.inflate(R.layout.bottomsheet_finished, null, false);
        String missingViewMessage = "Missing required view with ID: ";

        // id follows each lookup so the exception below names the first missing view, for example
        // tv_title when the button and description are both present.
        int id = R.id.btn_okay;
        Button okayButton = ViewBindings.findChildViewById(view, id);
        if (okayButton != null) {
            id = R.id.tv_description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description != null) {
                id = R.id.tv_title;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new FinishedBinding(root, okayButton, description, title);
                    ArgChecker.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(missingViewMessage + resourceName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(view, "view");
        if (this.binding == null) {
            ArgChecker.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The okay button is wired to BackspaceClickListener mode 1, which receives this sheet.
        this.binding.btnOkay.setOnClickListener(new BackspaceClickListener(this, 1));
        if (this.binding == null) {
            ArgChecker.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView descriptionView = this.binding.tvDescription;
        // getString substitutes the count into the format, so a completedCount of 3 fills
        // completed_desc with 3.
        descriptionView.setText(this.getString(R.string.completed_desc, this.completedCount));
    }
}
