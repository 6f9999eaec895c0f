package intruder;

import com.solvobex.calculator.photo.vault.ui.fragments.intruder.IntruderFragment;

import il.g_2;
import il.q0_2;

import mk.s_2;

import app.vault.viewmodel.DeleteSelectedIntruderFilesContinuation;
import app.vault.viewmodel.IntruderViewModel;

import yk.k_2;

public final class PendingSelectionHandler extends k_2 implements xk.a_2 {
    public final IntruderFragment fragment;

    public PendingSelectionHandler(IntruderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Uses the view model's selected intruders, the same set SelectionModeUpdater restores.
     */
    @Override
    public Object invoke() {
        IntruderFragment intruderFragment = fragment;
        IntruderViewModel viewModel = intruderFragment.getViewModel();
        // Starts the delete job only when something is selected. An empty selection does nothing.
        if (!viewModel.intruders.isEmpty()) {
            g_2.b(dh.a_2.p(viewModel), q0_2.b, null, new DeleteSelectedIntruderFilesContinuation(viewModel, null), 2, null);
        }
        return s_2.a;
    }
}
