/*
 * A single adapter holds one untyped target and implements several callback interfaces, and each
 * shown callback casts that target to the type it needs. An instance therefore works only with the
 * callback that matches the object it was built with; any other call fails with a
 * ClassCastException. onChanged hands the value to a Kotlin function. onSuccess may start a topic
 * sync at once. onActivityResult sets the settings switch from the fragment's current protection
 * state.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import checks.ArgChecker;
import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import databinding.FragmentSettingsBinding;
import dispatch.Dispatcher;
import handlers.TaskHandler;
import kotlin.jvm.functions.Function1;
import topics.TopicSync;

public final class CallbackAdapter implements Dispatcher.Callback, Observer, ActivityResultCallback<ActivityResult>, TaskHandler.Listener, OnSuccessListener
{
    /**
     * Kept untyped so one class can serve every interface; whatever is passed in fixes which
     * callback may be used.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onChanged(Object obj) {
        Function1 function = (Function1) this.target;
        ArgChecker.checkNotNull(function, "$tmp0");
        function.invoke(obj);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicSync topicSync = (TopicSync) obj;
        // schedule a sync only when enabled, something is pending and no sync is running
        if (messaging.autoInit.isEnabled() && topicSync.store.peekPending() != null) {
            boolean syncRunning;
            // The running flag is read while holding the TopicSync monitor, but the lock is
            // released before deciding, so the return and the zero-delay sync happen outside it.
            synchronized (topicSync) {
                syncRunning = topicSync.syncRunning;
            }
            if (syncRunning) {
                return;
            }
            topicSync.syncWithDelay(0L);
        }
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        ArgChecker.checkNotNull(settingsFragment, "this$0");
        // The ActivityResult itself is never read; the outcome comes from asking the fragment
        // again, so a cancelled prompt gives the off path unless protection was already on.
        if (settingsFragment.isUninstallProtectionEnabled()) {
            FragmentSettingsBinding binding = settingsFragment.binding;
            if (binding == null) {
                ArgChecker.throwUninitialized("binding");
                // Ends the branch for the compiler; if throwUninitialized ever returned, throw
                // null would raise a NullPointerException.
                throw null;
            }
            // The switch is set from the real state rather than left at whatever the user toggled.
            binding.uninstallProtectionSwitch.setChecked(true);
            Log.i("LOCAL_LOGGER", "log: Settings_uninstall_protection_enabled");
            FirebaseAnalytics.getInstance(App.getContext()).logEvent("Settings_uninstall_protection_enabled", null);
            return;
        }
        FragmentSettingsBinding binding = settingsFragment.binding;
        if (binding == null) {
            ArgChecker.throwUninitialized("binding");
            throw null;
        }
        binding.uninstallProtectionSwitch.setChecked(false);
        // On failure the switch is reset to off and a long toast with the failure string is shown,
        // with no analytics event.
        Toast.makeText(settingsFragment.requireContext(), settingsFragment.requireContext().getString(R.string.uninstall_protection_failed), Toast.LENGTH_LONG).show();
    }
}
