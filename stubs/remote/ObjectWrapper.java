package remote;

/**
 * Stand-in for Google Play services' object wrapper (renamed package): wraps one object and gives
 * it back.
 */
public final class ObjectWrapper implements IObjectWrapper {

    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return ((ObjectWrapper) wrapper).wrapped;
    }
}
