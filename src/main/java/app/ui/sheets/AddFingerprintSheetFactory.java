/*
 * Zero-argument Kotlin function object whose invoke builds a new AddFingerprintSheet.
 * AddFingerprintSheet.factory passes it to a Kotlin lazy, which calls it once.
 */
package app.ui.sheets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFingerprintSheetFactory extends Lambda implements Function0 {
    public static final AddFingerprintSheetFactory instance = new AddFingerprintSheetFactory();

    public AddFingerprintSheetFactory() {
        // An arity of 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return new AddFingerprintSheet();
    }
}
