package vault.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnhideAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelectableItemsFragment fragment;

    public UnhideAction(SelectableItemsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // The work is done by the subclass through onUnhideConfirmed.
        this.fragment.onUnhideConfirmed();
        return Unit.INSTANCE;
    }
}
