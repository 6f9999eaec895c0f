/*
 * Bottom sheet that inflates a confirmation layout, binds its go button and two text views, and
 * attaches a shared click listener to the button. onCreateView must run before onViewCreated,
 * because it sets the binding field that onViewCreated reads. If a required child view is missing,
 * inflation stops with an exception naming that view's ID. Instances come from a lazy holder,
 * which builds one sheet on first access and returns it on every later access.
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

import bindings.ViewBindings;
import databinding.BottomsheetNavigateConfirmationBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateConfirmationSheet extends BottomSheetDialogFragment {

    /**
     * Lazy holder whose Factory builds the sheet. The first getValue creates the instance, and
     * every later call returns that same object.
     */
    public static final Lazy<NavigateConfirmationSheet> lazyInstance =
            LazyKt.lazy(Factory.INSTANCE);

    public BottomsheetNavigateConfirmationBinding binding;
    public Function0<Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottomsheet_navigate_confirmation, container, false);

        // id is reassigned before each lookup, so when a lookup returns null the throw below names
        // the first view that was missing. For example, if btn_go is found but tv_description is
        // not, the message reports tv_description.
        int id = R.id.btn_go;
        Button btnGo = ViewBindings.findChildViewById(rootView, id);

        if (btnGo != null) {
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);

            if (tvDescription != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

                if (tvTitle != null) {
                    // The cast assumes the layout root is a ConstraintLayout. A different root
                    // type would throw ClassCastException here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    this.binding = new BottomsheetNavigateConfirmationBinding(constraintLayout, btnGo, tvDescription, tvTitle);
                    return constraintLayout;
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        BottomsheetNavigateConfirmationBinding binding = this.binding;
        final Button btnGo = binding.btnGo;
        // The sheet passes itself and 0 to the listener, which handles the tap.
        btnGo.setOnClickListener(new NavigateShareOrRateClickListener(this, 0));
    }

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory INSTANCE = new Factory();

        /**
         * super(0) declares the lambda as taking no arguments, which matches Function0.
         */
        public Factory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new NavigateConfirmationSheet();
        }
    }
}
