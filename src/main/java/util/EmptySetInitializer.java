package util;

import androidx.annotation.Nullable;

import yk.k_2;
import xk.a_2;

public final class EmptySetInitializer extends k_2 implements a_2 {
    public static final EmptySetInitializer INSTANCE = new EmptySetInitializer();

    public EmptySetInitializer() {
        super(0);
    }

    @Nullable
    @Override
    public Object invoke() {
        // This always returns null, not an empty set.
        return null;
    }
}
