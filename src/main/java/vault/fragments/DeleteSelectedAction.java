package vault.fragments;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.Set;

public final class DeleteSelectedAction extends yk.k_2 implements xk.a_2 {
    public final SelectableItemsFragment fragment;
    public final Set<MyFile> selectedFiles;

    public DeleteSelectedAction(SelectableItemsFragment fragment, Set<? extends MyFile> set) {
        super(0);
        this.fragment = fragment;
        this.selectedFiles = (Set<MyFile>) set;
    }

    @Override
    public Object invoke() {
        // Deletes the set given at construction, not the current selection, and only then
        // dismisses the dialog.
        this.fragment.getViewModel().deleteFiles(this.selectedFiles);
        this.fragment.deleteDialog.dismiss();
        return mk.s_2.a;
    }
}
