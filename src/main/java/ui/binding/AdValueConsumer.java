package ui.binding;

import hc.jh2;
import hc.s61;

// An ads SDK's consumer of jh2 values; it only checks the type of what it is given.
public final class AdValueConsumer implements s61 {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three values are only stored; a() never reads them.
     */
    public AdValueConsumer(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void a(Object obj) {
        // Only checks that the value is a jh2; nothing else is done with it.
        jh2 value = (jh2) obj;
    }
}
