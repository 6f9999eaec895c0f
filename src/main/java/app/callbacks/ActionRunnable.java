/*
 * Packs one deferred action into a Runnable: the constructor stores a target object and an integer
 * kind, and run() casts the target to the type that kind expects and makes one call on it. Kinds 0
 * to 8 each have their own case, and any other value falls to the default case.
 */
package app.callbacks;

import com.solvobex.calculator.photo.vault.ui.fragments.ChangePasswordFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import app.dialogs.DeleteConfirmationSheet;
import camera.CameraCallbacks;
import camera.CameraManagerWrapper;
import com.yandex.mobile.ads.impl.da0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.st0;
import com.yandex.mobile.ads.impl.vt0;
import androidx.navigation.fragment.NavHostFragment;
import tasks.TaskQueue;

/** Runs one of several single-target actions, chosen by {@code kind}. */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the case in run(), so it must match the runtime type of target or the cast in that
     * case throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((CapturePipeline.Sequence) target).subTask.postCapture();
                break;
            case 1:
                CameraCallbacks.notifyCallback(((CameraManagerWrapper.CallbackWrapper) target).wrappedCallback);
                break;
            case 2:
                {
                    DeleteConfirmationSheet sheet = (DeleteConfirmationSheet) target;
                    // Dismisses only while the sheet is added to an activity, so if the sheet has
                    // already been removed this case does nothing.
                    if (sheet.isAdded()) {
                        sheet.dismiss();
                    }
                    break;
                }
            // Pops the top destination off the fragment's NavController back stack, and
            // findNavController throws IllegalStateException if the fragment is not inside a
            // NavHostFragment.
            case 3: NavHostFragment.findNavController((ChangePasswordFragment) target).popBackStack(); break;
            case 4:
                ((TaskQueue.Item) target).execute();
                break;
            case 5:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) target;
                    // startSyncIfNecessary() runs only when autoInit.isEnabled() returns true; otherwise this kind does nothing.
                    if (messaging.autoInit.isEnabled()) {
                        messaging.startSyncIfNecessary();
                    }
                    break;
                }
            case 6:
                da0.b((da0) target);
                break;
            case 7:
                kn.K((kn) target);
                break;
            case 8:
                st0.b((st0) target);
                break;
            // Any kind outside 0 to 8, negatives included, lands here, so target must then be a
            // vt0.
            default:
                vt0.g((vt0) target);
        }
    }
}
