package util;

import java.util.Set;

import state.ValueHolder;
import state.ValueHolders;

public final class CachedSets {

    /**
     * The initializer passed here always returns null, never a set.
     */
    public static final ValueHolder<Set<TableEntry>> setsHolder = ValueHolders.create(EmptySetInitializer.INSTANCE);
}
