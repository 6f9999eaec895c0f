/*
 * Bottom sheet that shows a permission message, wires its agree button and registers two result
 * launchers. The order of calls is show, then onCreateView, then onViewCreated, then onResume.
 * show stores the message and the callback. onCreateView builds the binding, and onViewCreated
 * fills the description and registers one launcher for a multiple-permission request and one for
 * starting an activity for a result. Both launchers hand their results to shared handler instances
 * whose onActivityResult does nothing. The sheet therefore learns of a grant only through the
 * check in onResume, which runs each time the sheet returns to the foreground.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.util.StoragePermission;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import bindings.ViewBindings;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.BottomsheetPermissionRequestBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.listeners.PermissionClickListener;

/**
 * Bottom sheet asking for a permission. It shows a message, and when StoragePermission.isGranted() reports success in onResume
 * it dismisses itself and then runs the stored callback.
 */
public final class PermissionRequestSheet extends BottomSheetDialogFragment {

    public static final Lazy<PermissionRequestSheet> lazyInstance =
            LazyKt.lazy(Factory.INSTANCE);

    public BottomsheetPermissionRequestBinding binding;
    /**
     * Text for the description. When it is null, onViewCreated falls back to the storage
     * permission string resource.
     */
    public String message;

    /**
     * Called from onResume after dismiss, but only when the permission is granted. If it is null,
     * nothing is called.
     */
    public Function0<Unit> onPermissionGranted;

    /**
     * Assigned in onViewCreated and null before that, so code that uses it must wait until the
     * view exists.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Also assigned in onViewCreated. Its results go to a handler that ignores them.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Returns the single lazily created sheet, so every caller shares the same message, callback
     * and launchers.
     */
    public static final PermissionRequestSheet getInstance() {
        return lazyInstance.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottomsheet_permission_request, container, false);

        // id tracks the lookup in progress, so the exception below names the first missing child.
        int id = R.id.btn_agree;
        Button btnAgree = ViewBindings.findChildViewById(rootView, id);
        if (btnAgree != null) {
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    this.binding = new BottomsheetPermissionRequestBinding(
                            constraintLayout, btnAgree, tvDesc, tvTitle);
                    return constraintLayout;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Close the sheet and notify the caller once the permission is granted.
        if (StoragePermission.isGranted()) {
            // dismiss runs before the callback, so the callback runs while the sheet is already
            // closing.
            dismiss();
            Function0<Unit> onGranted = this.onPermissionGranted;
            if (onGranted != null) {
                onGranted.invoke();
            }
        } else {
            Log.e("PermissionRequestSheet", "onResume: permission not granted");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        BottomsheetPermissionRequestBinding binding = this.binding;
        final TextView tvDesc = binding.tvDesc;
        String message = this.message;
        // Only null selects the default text. Any non-null message is shown unchanged.
        if (message == null) {
            message = getString(R.string.storage_permission_desc);
        }
        tvDesc.setText(message);
        final Button btnAgree = binding.btnAgree;
        btnAgree.setOnClickListener(new PermissionClickListener(this, 1));
        // Registration happens in onViewCreated, which comes before the fragment is started, as
        // androidx requires. If the view is created again, the launchers are registered again and
        // the fields are replaced.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultHandler.permissionResultHandler);
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                SettingsResultHandler.settingsResultHandler);
    }

    public final void show(FragmentManager fragmentManager, String message, Function0<Unit> onPermissionGranted) {
        // When already added, the call does nothing, and the message and callback passed here are
        // dropped.
        if (isAdded()) {
            return;
        }
        this.message = message;
        // Shows the sheet under the fixed tag "PermissionRequestSheet", the same string that
        // onResume uses as its log tag.
        show(fragmentManager, "PermissionRequestSheet");
        // The callback is stored only after show returns, so anything read during show still sees the
        // previous callback.
        this.onPermissionGranted = onPermissionGranted;
    }

    public static final class Factory extends Lambda implements Function0 {
        public static final Factory INSTANCE = new Factory();

        public Factory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new PermissionRequestSheet();
        }
    }
}
