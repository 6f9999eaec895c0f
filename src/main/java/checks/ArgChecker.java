package checks;

import kotlin.UninitializedPropertyAccessException;

import java.util.Objects;

/**
 * The null and equality checks that the Kotlin compiler writes into compiled code. The tree names
 * this helper as checks., util., app.checks., app.util. and intrinsics.ArgChecker: this is the one.
 */
public final class ArgChecker {

    private ArgChecker() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    // A value a Java call returned into Kotlin code, named by the expression that produced it.
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireNonNullParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void ensureNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireNonNull(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    // A lateinit property read before it was set.
    public static void throwUninitializedPropertyAccessException(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    public static void throwUninitialized(String property) {
        throwUninitializedPropertyAccessException(property);
    }

    public static void missing(String property) {
        throwUninitializedPropertyAccessException(property);
    }
}
