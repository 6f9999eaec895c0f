// Stands in for Kotlin's internal PlatformImplementations: the platform's default random source.
package platformimpl;

import random.RandomSource;
import random.StoredRandom;

public class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    public RandomSource defaultRandom() {
        return new StoredRandom();
    }
}
