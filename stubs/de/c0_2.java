// Stands in for a dependency-injection double check (Dagger's DoubleCheck, renamed in Play Core):
// a lazy value that asks its producer once.
package de;

import com.google.android.play.core.assetpacks.Producer;

public final class c0_2 implements a0_2 {
    private final Producer producer;
    private boolean produced;
    private Object value;

    private c0_2(Producer producer) {
        this.producer = producer;
    }

    public static a0_2 b(Producer producer) {
        if (producer == null) {
            throw new NullPointerException("producer");
        }
        return new c0_2(producer);
    }

    @Override
    public synchronized Object a() {
        if (!produced) {
            value = producer.produce();
            produced = true;
        }
        return value;
    }
}
