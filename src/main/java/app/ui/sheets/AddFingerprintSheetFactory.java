package app.ui.sheets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument factory used by AddFingerprintSheet.factory to create the sheet lazily.
 */
public final class FragmentFactory extends Lambda implements Function0 {
    public static final FragmentFactory instance = new FragmentFactory();

    public FragmentFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AddFingerprintSheet();
    }
}
