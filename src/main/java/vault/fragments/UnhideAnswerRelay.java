package vault.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnhideAnswerRelay extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SelectableItemsFragment fragment;

    public UnhideAnswerRelay(SelectableItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean toOriginalPath) {
        // Passes the answer to the fragment's UnhideCallback.
        this.fragment.unhideSelectedFiles.invoke(toOriginalPath);
        return Unit.INSTANCE;
    }
}
