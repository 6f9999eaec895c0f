package vault.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionChangeRelay extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SelectableItemsFragment fragment;

    public SelectionChangeRelay(SelectableItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean o) {
        boolean selectionMode = (Boolean) o;
        // Passes the flag to onSelectionChanged, the fragment's UnhideCallback, as its success
        // value.
        this.fragment.onSelectionChanged.invoke(selectionMode);
        return Unit.INSTANCE;
    }
}
