/*
 * Backs AbstractRandom's methods with the Random kept in its own RandomStorage field, and checks
 * it for null on every call.
 */
package random;

import java.util.Random;

import checks.ArgChecker;

public final class StoredRandom extends AbstractRandom {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        // Empty storage throws.
        Random random = this.storage.get();
        ArgChecker.requireNonNullValue(random, "storage.get()");
        return random;
    }
}
