/*
 * Deletes the intruder entry currently shown in the full screen activity when invoked; it takes no
 * arguments and returns Unit. The view model and the current entry are looked up at call time, not
 * when the action is built. The deletion is then launched as a coroutine in the view model's scope
 * on the IO dispatcher, so invoke returns before the deletion finishes.
 */
package app.ui.listeners;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;

import checks.ArgChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import app.vault.viewmodel.DeleteIntruderFileContinuation;
import app.vault.viewmodel.IntruderViewModel;

import java.util.Objects;

/**
 * super(0) declares an arity of zero, matching Function0.
 */
public final class IntruderDeleteAction extends Lambda implements Function0 {
    public final FullScreenIntruderActivity activity;

    public IntruderDeleteAction(FullScreenIntruderActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        IntruderViewModel viewModel = (IntruderViewModel) activity.viewModel.getValue();
        IntruderEntity intruder = activity.intruders.get(activity.getCurrentIndex());
        Objects.requireNonNull(viewModel);
        ArgChecker.checkNotNullParameter(intruder, "intruder");
        // Because it is launched in viewModelScope, the job is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new DeleteIntruderFileContinuation(intruder, viewModel, null));
        return Unit.INSTANCE;
    }
}
