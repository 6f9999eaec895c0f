/*
 * Shared click handler whose mode selects both the action and the type that target is cast to.
 * Mode 0 dismisses an ErrorSheet and then runs its onOkay callback. Any other mode sets a
 * DeleteVideoAction as the video viewer's delete callback and shows that viewer's
 * DeleteConfirmationSheet. A target whose type does not match its mode fails with a
 * ClassCastException on click.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.video.ui.DeleteVideoAction;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import checks.ArgChecker;

public final class ErrorOkayOrVideoDeleteClickListener implements View.OnClickListener {


    /**
     * mode 0 = okay button of the error sheet
     * any other mode = delete button of the video viewer
     */
    public final int mode;
    /**
     * Stored as Object; each branch casts it to the type its mode expects.
     */
    public final Object target;

    public ErrorOkayOrVideoDeleteClickListener(Fragment target, int mode ) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch (mode)
        {
            case 0 : {
                ErrorSheet errorSheet = (ErrorSheet) target;
                ArgChecker.checkNotNullParameter(errorSheet, "this$0");
                // dismiss() runs before onOkay. When onOkay is null, dismissing is the only effect.
                errorSheet.dismiss();
                final Function0<Unit> onOkay = errorSheet.onOkay;
                if (onOkay != null) {
                    onOkay.invoke();
                }
                break;
            }
            default: {
                VideoViewerFragment videoViewerFragment = (VideoViewerFragment) target;
                ArgChecker.checkNotNullParameter(videoViewerFragment, "this$0");
                // onDelete is assigned before the isAdded check, so unlike showWithCallback it is
                // replaced even while the sheet is showing.
                videoViewerFragment.deleteSheet.onDelete = new DeleteVideoAction(videoViewerFragment);
                DeleteConfirmationSheet deleteConfirmationSheet = videoViewerFragment.deleteSheet;
                FragmentManager fragmentManager = videoViewerFragment.getParentFragmentManager();
                if (!deleteConfirmationSheet.isAdded()) {
                    deleteConfirmationSheet.show(fragmentManager, "DeleteConfirmationDialog");
                }
                break;
            }
        }

    }
}
