/*
 * Deletes the selected intruder entries when invoked, as a no-argument function that returns Unit.
 * It reads the fragment's view model and, only if its selected set is non-empty, launches the
 * delete continuation on the IO dispatcher.
 */
package intruder;

import com.solvobex.calculator.photo.vault.ui.fragments.intruder.IntruderFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.vault.viewmodel.DeleteSelectedIntruderFilesContinuation;
import app.vault.viewmodel.IntruderViewModel;

public final class DeleteSelectedIntrudersAction extends Lambda implements Function0 {
    public final IntruderFragment fragment;

    public DeleteSelectedIntrudersAction(IntruderFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        IntruderViewModel viewModel = fragment.getViewModel();
        if (!viewModel.selectedIntruders.isEmpty()) {
            // Launching in the view model's scope ties the deletion to the view model's lifetime.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteSelectedIntruderFilesContinuation(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
