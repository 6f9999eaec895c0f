package vault.fragments;

public final class SelectionChangeRelay extends yk.k_2 implements xk.l_2 {
    public final SelectableItemsFragment fragment;

    public SelectionChangeRelay(SelectableItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        boolean selectionMode = (Boolean) o;
        // Passes the flag to onSelectionChanged, the fragment's UnhideCallback, as its success
        // value.
        this.fragment.onSelectionChanged.invoke(selectionMode);
        return mk.s_2.a;
    }
}
