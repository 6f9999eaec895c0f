package vault.fragments;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.Set;

public final class DeleteSelectedAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelectableItemsFragment fragment;
    public final Set<MyFile> selectedFiles;

    public DeleteSelectedAction(SelectableItemsFragment fragment, Set<? extends MyFile> selectedFiles) {
        super(0);
        this.fragment = fragment;
        this.selectedFiles = (Set<MyFile>) selectedFiles;
    }

    @Override
    public Unit invoke() {
        // Deletes the set given at construction, not the current selection, then leaves selection
        // mode with an empty selection, as unhide does, and dismisses the dialog.
        this.fragment.getViewModel().deleteFiles(this.selectedFiles);
        this.fragment.getViewModel().setSelectedFiles(SetsKt.emptySet());
        this.fragment.getViewModel().getSelectionMode().setValue(Boolean.FALSE);
        this.fragment.deleteDialog.dismiss();
        return Unit.INSTANCE;
    }
}
