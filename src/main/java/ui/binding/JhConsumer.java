package ui.binding;

import hc.jh2;
import hc.s61;

public final class JhConsumer implements s61 {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three values are only stored; a() never reads them.
     */
    public JhConsumer(Object first, Object second, Object third) {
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
