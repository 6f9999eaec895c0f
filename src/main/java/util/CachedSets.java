package util;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CachedSets {

    /**
     * Made on first read; the initializer passed here yields an empty set.
     */
    public static final Lazy<Set<TableEntry>> setsHolder = LazyKt.lazy(EmptySetInitializer.INSTANCE);
}
