package registry;

import gg.h_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import r7.k_2;

import x6.j_2;
import x6.u_2;

public class LoadPathCache {
    /**
     * Static and built once, so every cache instance shares this one object.
     */
    public static final u_2<?, ?, ?> emptyLoadPath =
            new u_2<>(Object.class, Object.class, Object.class,
                    java.util.Collections.singletonList(new j_2<>(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new h_2(),
                            null)),
                    null);

    public final j0.a_2<k_2, u_2<?, ?, ?>> loadPathMap =
            new j0.a_2<>();

    /**
     * Atomic, so threads can swap the stored key without holding a lock.
     */
    public final AtomicReference<k_2> lastKey = new AtomicReference<>();
}
