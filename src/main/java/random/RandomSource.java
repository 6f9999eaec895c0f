/*
 * Base for random sources built on three primitives, nextBits and two forms of nextInt. From
 * these, nextInt(from, until) derives a value in a half-open range. Default is a shared instance
 * that forwards every call to platformRandom, which the static initializer obtains once from
 * PlatformSupport.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {
    public static final Default Default = new Default(null);
    public static final RandomSource platformRandom;

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public abstract int nextInt(int i);

    static {
        platformRandom = platformimpl.PlatformSupport.INSTANCE.defaultRandom();
    }

    public static final class Default extends RandomSource implements Serializable {
        public Default(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextBits(int bitCount) {
            return RandomSource.platformRandom.nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return RandomSource.platformRandom.nextInt();
        }

        @Override
        public int nextInt(int until) {
            return RandomSource.platformRandom.nextInt(until);
        }

        @Override
        public int nextInt(int from, int until) {
            return RandomSource.platformRandom.nextInt(from, until);
        }
    }

    /**
     * For example, [0, 8) has range 8, a power of two, so nextBits(3) yields 0 to 7. For
     * [MIN_VALUE, 0), the range wraps to MIN_VALUE, passes the power-of-two test and uses
     * nextBits(31). An empty range such as [5, 5) throws.
     */
    public int nextInt(int from, int until) {
        if (until > from) {
            int range = until - from;
            if (range <= 0 && range != Integer.MIN_VALUE) {
                // The range overflowed an int: draw until a value falls inside it.
                int value;
                do {
                    value = nextInt();
                } while (!(from <= value && value < until));
                return value;
            }
            int offset;
            if ((-range & range) == range) {
                // Power of two: take exactly the needed number of bits.
                offset = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                // Reject values from the incomplete last block to avoid modulo bias.
                int bits;
                // For range 10, bits lies between 0 and 2^31 - 1. The check overflows, and a
                // redraw happens, only when bits falls in the final block, which starts at
                // 2147483640 and holds just eight values.
                do {
                    bits = nextInt() >>> 1;
                    offset = bits % range;
                } while (range - 1 + (bits - offset) < 0);
            }
            return from + offset;
        }
        String message = "Random range is empty: [" + from + ", " + until + ").";
        throw new IllegalArgumentException(message);
    }
}
