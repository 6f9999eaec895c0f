/*
 * Once a view exists, collects the view model's scan states on the main thread until that view is
 * destroyed. Finished and Error states each go to a shared sheet instance, and every other state
 * is ignored.
 */
package vault.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.ErrorSheet
import app.dialogs.FinishedSheet
import app.vault.files.ScanState
import app.vault.viewmodel.BaseFileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the add screens: follows the hiding of the selected files and, when it ends, shows
 * the finished sheet with the count (its okay button leaves the screen) or the error sheet.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    /**
     * Subclasses supply the view model whose stateFlow drives the sheets.
     */
    abstract val viewModel: BaseFileViewModel
    /**
     * Stays null until the first view is created. It is replaced with each new view.
     */
    private var stateJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scope is a fresh one, not tied to any lifecycle, so this job is the only handle that
        // stops collection.
        stateJob = CoroutineScope(Dispatchers.Main).launch {
            viewModel.stateFlow.collect { state -> onScanState(state) }
        }
    }

    override fun onDestroyView() {
        // Cancelling before super stops state handling once the view is gone. Without it, a later
        // state would still reach parentFragmentManager.
        stateJob?.cancel()
        super.onDestroyView()
    }

    private fun onScanState(state: ScanState<*>) {
        when (state) {
            is ScanState.Finished -> {
                // The sheet is one shared instance, so a later Finished state overwrites its count
                // and onOkay instead of making a new sheet.
                val sheet = FinishedSheet.lazyInstance.value
                sheet.completedCount = state.numberOfItems
                sheet.onOkay = { NavHostFragment.findNavController(this).navigateUp() }
                // Showing a fragment that is already added throws IllegalStateException, so a
                // repeated Finished state only updates the sheet already on screen.
                if (!sheet.isAdded) {
                    sheet.show(parentFragmentManager, "FinishedBottomSheet")
                }
            }
            is ScanState.Error -> ErrorSheet.getInstance().showError(parentFragmentManager, state.errorMessage, null)
            else -> Unit
        }
    }
}
