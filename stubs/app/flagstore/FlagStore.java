// Stand-in for an SDK's flag store; holds one settings value, null unless set.
package app.flagstore;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public Object value;

    public FlagStore get() {
        return this;
    }

    public Object getValue() {
        return value;
    }
}
