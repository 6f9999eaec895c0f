package vault.fragments;

public final class UnhideAction extends yk.k_2 implements xk.a_2 {
    public final SelectableItemsFragment fragment;

    public UnhideAction(SelectableItemsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The work is done by the subclass through onUnhideConfirmed.
        this.fragment.onUnhideConfirmed();
        return mk.s_2.a;
    }
}
