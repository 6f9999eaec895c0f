/*
 * Kotlin two-argument callback that casts its arguments to a permission requester and a results
 * map, passes both to ArgChecker.checkParam, then shows a short permissions-denied toast on the
 * stored activity and returns Unit.
 */
package app.vault.permissions;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.Map;

import checks.ArgChecker;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Runs on denial; the results map is only null-checked, so any denial shows the same toast.
 */
public final class DeniedCallback extends Lambda implements Function2 {
    public final AppCompatActivity activity;

    @Override
    public Object invoke(Object requesterObj, Object resultsObj) {
        // Arguments of other types fail these casts with ClassCastException before any check runs.
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) requesterObj;
        Map results = (Map) resultsObj;
        ArgChecker.checkParam(requester, "<anonymous parameter 0>");
        ArgChecker.checkParam(results, "<anonymous parameter 1>");
        Toast.makeText(this.activity, R.string.permissions_denied, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    /**
     * The activity is the Toast context.
     */
    public DeniedCallback(AppCompatActivity appCompatActivity) {
        // The arity 2 passed to Lambda matches invoke's two parameters.
        super(2);
        this.activity = appCompatActivity;
    }
}
