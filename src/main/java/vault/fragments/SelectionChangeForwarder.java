package vault.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionChangeForwarder extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SelectableItemsFragment fragment;

    public SelectionChangeForwarder(SelectableItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean o) {
        boolean selected = (Boolean) o;
        // Passes the flag to onSelectionChanged, the fragment's UnhideCallback, as its success
        // value.
        this.fragment.onSelectionChanged.invoke(selected);
        return Unit.INSTANCE;
    }
}
