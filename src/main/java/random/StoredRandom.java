package random;

import java.util.Random;

import checks.ArgChecker;

public final class StoredRandom extends AbstractRandom {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        // Empty storage throws; a non-Random value fails the cast.
        Object obj = this.storage.get();
        ArgChecker.requireNonNullValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
