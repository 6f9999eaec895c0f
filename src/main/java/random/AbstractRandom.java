package random;

import java.util.Random;

/**
 * Every draw calls getRandom() afresh, so a subclass may change the Random between draws.
 */
public abstract class AbstractRandom extends RandomSource {
    public abstract Random getRandom();

    // Takes the top bitCount bits of a random int; yields 0 when bitCount is 0.
    @Override
    public int nextBits(int bitCount) {
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getRandom().nextInt(until);
    }
}
