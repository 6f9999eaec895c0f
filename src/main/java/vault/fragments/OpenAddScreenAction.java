/*
 * A no-argument Kotlin function object that asks its SelectableItemsFragment to open an add
 * screen, then returns Unit.
 */
package vault.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAddScreenAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelectableItemsFragment fragment;

    public OpenAddScreenAction(SelectableItemsFragment fragment) {
        // The 0 given to Lambda is the function's arity.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Each screen opens its own add screen.
        this.fragment.openAddScreen();
        return Unit.INSTANCE;
    }
}
