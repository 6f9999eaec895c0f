package vault.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.Set;

public final class DeleteSelectedAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelectableItemsFragment fragment;
    public final Set<MyFile> selectedFiles;

    public DeleteSelectedAction(SelectableItemsFragment fragment, Set<? extends MyFile> set) {
        super(0);
        this.fragment = fragment;
        this.selectedFiles = (Set<MyFile>) set;
    }

    @Override
    public Unit invoke() {
        // Deletes the set given at construction, not the current selection, and only then
        // dismisses the dialog.
        this.fragment.getViewModel().deleteFiles(this.selectedFiles);
        this.fragment.deleteDialog.dismiss();
        return Unit.INSTANCE;
    }
}
