/*
 * Bottom sheet that shows an error text with an okay button, shared through one lazily created
 * instance. showError stores the message and callback and then shows the sheet. onCreateView binds
 * the three required views, and onViewCreated writes the message and attaches the okay listener. A
 * null message falls back to a string resource. The okay click goes to
 * ErrorOkayOrVideoDeleteClickListener, which dismisses the sheet and then calls onOkay.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import bindings.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import layouts.ErrorBinding;
import checks.ArgChecker;

/**
 * Bottom sheet that shows an error message with an okay button.
 */
public final class ErrorSheet extends BottomSheetDialogFragment {



    /**
     * Created by InstanceFactory on the first getInstance call; every caller then shares this
     * sheet along with its message and onOkay.
     */
    public static final Lazy<ErrorSheet> lazyInstance =  LazyKt.lazy(InstanceFactory.INSTANCE);
    /**
     * Read by the okay click after the sheet has been dismissed; null means the click only
     * dismisses.
     */
    public Function0<Unit> onOkay;
    /**
     * Read once in onViewCreated, so a change made after the view exists does not alter the shown
     * text.
     */
    public String message;

    public static final ErrorSheet getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Factory handed to lazy; 0 is the arity of its no-argument invoke.
     */
    public static final class InstanceFactory extends Lambda<ErrorSheet> implements Function0<ErrorSheet> {

        public static final InstanceFactory INSTANCE = new InstanceFactory();

        @Override
        public ErrorSheet invoke() {
            return new ErrorSheet();
        }

        public InstanceFactory() {
            super(0);
        }


    }
    /**
     * message and onOkay are stored only when isAdded() is false. A call made while it is true keeps
     * the previous values and shows nothing new. message may be null.
     */
    public final void showError(FragmentManager fragmentManager, String message, Function0<Unit> onOkay) {
        ArgChecker.checkNotNullParameter(fragmentManager, "fragmentManager");

        if (isAdded()) {
            return;
        } else {
            this.message = message;
            this.onOkay = onOkay;
            // The fields are assigned before show because onViewCreated reads message when the
            // view is built.
            this.show(fragmentManager, "ErrorBottomSheet");
        }
    }

    public ErrorBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the returned root becomes the dialog content.
        View view = inflater.inflate(R.layout.bottomsheet_error, null, false);
        String missingViewMessage = "Missing required view with ID: ";

        // id follows each lookup, so the exception below names the missing view. For example, if
        // tv_error_message is absent, the message ends with that resource name.
        int id = R.id.btn_okay;
        MaterialButton okayButton = ViewBindings.findChildViewById(view, id);
        if (okayButton != null) {
            id = R.id.tv_error_message;
            TextView errorMessage = ViewBindings.findChildViewById(view, id);
            if (errorMessage != null) {
                id = R.id.tv_title;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ErrorBinding(root, okayButton, errorMessage, title);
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
        // Set only in onCreateView, which runs first; reaching this point with a null binding
        // throws.
        ErrorBinding binding = this.binding;
        if (binding == null) {
            ArgChecker.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView messageView = binding.tvErrorMessage;
        String message = this.message;
        // A null message is replaced with the error_message resource; a non-null message is shown
        // exactly as given.
        if (message == null) {
            message = getString(R.string.error_message, new Object[]{message});
        }

        // The okay button uses ErrorOkayOrVideoDeleteClickListener mode 0, the branch that casts its target to
        // ErrorSheet.
        messageView.setText(message);
        binding.btnOkay.setOnClickListener(new ErrorOkayOrVideoDeleteClickListener(this, 0));
    }
}
