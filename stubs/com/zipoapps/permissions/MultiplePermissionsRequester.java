// Stands in for the PremiumHelper SDK's MultiplePermissionsRequester (not served here): asks for
// several runtime permissions with AndroidX's RequestMultiplePermissions contract and reports
// granted, denied, rationale and permanently denied to the callbacks set on it.
package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class MultiplePermissionsRequester extends BasePermissionRequester {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private Function1<MultiplePermissionsRequester, Unit> onGranted;
    private Function2<MultiplePermissionsRequester, Map<String, Boolean>, Unit> onDenied;
    private Function2<MultiplePermissionsRequester, List<String>, Unit> onRationale;
    private Function3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean, Unit> onPermanentlyDenied;
    // The rationale is shown once; its positive button asks again and then goes to the system.
    private boolean rationaleShown;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        super(activity);
        this.permissions = permissions;
        // Registered without a lifecycle owner so that a screen created after the activity
        // started can still make one; dropped when the activity is destroyed.
        launcher = activity.getActivityResultRegistry().register(
                "MultiplePermissionsRequester#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher.unregister();
            }
        });
    }

    public MultiplePermissionsRequester onGranted(Function1<MultiplePermissionsRequester, Unit> callback) {
        onGranted = callback;
        return this;
    }

    public MultiplePermissionsRequester onDenied(Function2<MultiplePermissionsRequester, Map<String, Boolean>, Unit> callback) {
        onDenied = callback;
        return this;
    }

    public MultiplePermissionsRequester onRationale(Function2<MultiplePermissionsRequester, List<String>, Unit> callback) {
        onRationale = callback;
        return this;
    }

    /**
     * The third argument tells whether a denied permission can no longer be asked for.
     */
    public MultiplePermissionsRequester onPermanentlyDenied(Function3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean, Unit> callback) {
        onPermanentlyDenied = callback;
        return this;
    }

    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void request() {
        if (hasPermissions()) {
            if (onGranted != null) {
                onGranted.invoke(this);
            }
            return;
        }
        List<String> needingRationale = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                needingRationale.add(permission);
            }
        }
        if (!rationaleShown && onRationale != null && !needingRationale.isEmpty()) {
            rationaleShown = true;
            onRationale.invoke(this, needingRationale);
            return;
        }
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        rationaleShown = false;
        boolean permanentlyDenied = false;
        // An empty result is a cancelled request.
        boolean allGranted = !result.isEmpty();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!entry.getValue()) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                    permanentlyDenied = true;
                }
            }
        }
        if (allGranted) {
            if (onGranted != null) {
                onGranted.invoke(this);
            }
            return;
        }
        if (onDenied != null) {
            onDenied.invoke(this, result);
        }
        if (onPermanentlyDenied != null) {
            onPermanentlyDenied.invoke(this, result, permanentlyDenied);
        }
    }
}
