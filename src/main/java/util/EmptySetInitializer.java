/*
 * Supplies a zero-argument function whose invoke returns the immutable empty set from Collections;
 * a single shared instance is exposed as INSTANCE.
 */
package util;

import androidx.annotation.Nullable;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptySetInitializer extends Lambda implements Function0 {
    public static final EmptySetInitializer INSTANCE = new EmptySetInitializer();

    public EmptySetInitializer() {
        super(0);
    }

    @Nullable
    @Override
    public Object invoke() {
        return Collections.emptySet();
    }
}
