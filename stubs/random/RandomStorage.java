// Stands in for the thread-local storage of Kotlin's FallbackThreadLocalRandom: one Random per thread.
package random;

import java.util.Random;

public class RandomStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
