// Stands in for a DivKit holder of its non-empty string validator (obfuscated name).
package ii;

import validation.Flagged;

public final class d_2 {
    public static final Flagged<String> a = value -> !value.isEmpty();
}
