/*
 * Bottom sheet that asks for confirmation before a deletion, shared through one lazily created
 * instance. getInstance builds the sheet on first use through InstanceFactory and returns that
 * same object afterwards, so onDelete and binding belong to the shared sheet. show and
 * showWithCallback both return without doing anything while the sheet is already added.
 * onCreateView resolves the four required child views into binding, and onViewCreated then needs
 * that binding to attach the delete button's listener.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.PowerClickListener;
import bindings.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.binding.IntruderViewBinding;
import checks.ArgChecker;

/**
 * Bottom sheet that asks the user to confirm deleting a file.
 */
public final class DeleteConfirmationSheet extends BottomSheetDialogFragment {

    /**
     * Lazy holder built with kotlin's default lazy, so the factory runs once and every later read
     * returns the same sheet.
     */
    public static final Lazy<DeleteConfirmationSheet> lazyInstance = LazyKt.lazy(DeleteConfirmationSheet.InstanceFactory.INSTANCE);
    /**
     * Callback set by showWithCallback, or assigned directly by other code; it may be null.
     */
    public Function0<Unit> onDelete;

    /**
     * Returns the shared sheet, creating it on the first call.
     */
    public static final DeleteConfirmationSheet getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Factory handed to lazy; the 0 passed to Lambda is the arity of its no-argument invoke.
     */
    public static final class InstanceFactory extends Lambda<DeleteConfirmationSheet> implements Function0<DeleteConfirmationSheet> {

        public static final DeleteConfirmationSheet.InstanceFactory INSTANCE = new DeleteConfirmationSheet.InstanceFactory();


        @Override
        public DeleteConfirmationSheet invoke() {
            return new DeleteConfirmationSheet();
        }

        public InstanceFactory() {
            super(0);
        }
    }

    /**
     * Keeps whatever onDelete is already set.
     */
    public final void show(FragmentManager fragmentManager) {
        if (isAdded()) {
            return;
        }
        show(fragmentManager, "DeleteConfirmationDialog");
    }

    public final void showWithCallback(FragmentManager fragmentManager, Function0<Unit> onDelete) {
        // The check comes before the assignment, so a call made while isAdded() is true keeps the
        // earlier onDelete instead of replacing it.
        if (isAdded()) {
            return;
        }
        this.onDelete = onDelete;
        show(fragmentManager, "DeleteConfirmationDialog");
    }

    public IntruderViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the root becomes the dialog content.
        View view = inflater.inflate(R.layout.bottomsheet_delete_confirmation, null, false);
        String missingViewMessage = "Missing required view with ID: ";

        // id is updated before each lookup so that the exception below names the first view not
        // found. For example, if tv_file_name is absent, the button and description are found, id
        // ends as tv_file_name, and the message reports that resource name.
        int id = R.id.btn_delete;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.tv_description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description != null) {
                id = R.id.tv_file_name;
                TextView filename = ViewBindings.findChildViewById(view, id);
                if (filename != null) {
                    id = R.id.tv_title;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // The trailing 0 is passed to IntruderViewBinding unchanged.
                        this.binding = new IntruderViewBinding(root, button, description, filename, title, 0);
                        ArgChecker.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(missingViewMessage + resourceName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(view, "view");
        // binding is set only by onCreateView, which the lifecycle runs before this method; a null
        // binding throws instead of continuing.
        IntruderViewBinding binding = this.binding;
        if (binding == null) {
            ArgChecker.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Click handling for the delete button is in PowerClickListener, created with this sheet
        // and mode 1.
        binding.deleteButton.setOnClickListener(new PowerClickListener(this, 1));
    }

}
