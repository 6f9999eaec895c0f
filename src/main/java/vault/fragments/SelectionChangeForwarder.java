package vault.fragments;

public final class SelectionChangeForwarder extends yk.k_2 implements xk.l_2 {
    public final SelectableItemsFragment fragment;

    public SelectionChangeForwarder(SelectableItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        boolean selected = (Boolean) o;
        // Passes the flag to onSelectionChanged, the fragment's UnhideCallback, as its success
        // value.
        this.fragment.onSelectionChanged.invoke(selected);
        return mk.s_2.a;
    }
}
