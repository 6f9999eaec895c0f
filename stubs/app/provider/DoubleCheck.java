// Stands in for a dependency-injection double check (Dagger's DoubleCheck, renamed in Play Core):
// a lazy value that asks its producer once.
package app.provider;

import com.google.android.play.core.assetpacks.Producer;

public final class DoubleCheck implements Lazy {
    private final Producer producer;
    private boolean produced;
    private Object value;

    private DoubleCheck(Producer producer) {
        this.producer = producer;
    }

    public static Lazy lazy(Producer producer) {
        if (producer == null) {
            throw new NullPointerException("producer");
        }
        return new DoubleCheck(producer);
    }

    @Override
    public synchronized Object get() {
        if (!produced) {
            value = producer.produce();
            produced = true;
        }
        return value;
    }
}
