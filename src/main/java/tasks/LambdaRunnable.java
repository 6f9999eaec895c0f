package tasks;

import kotlin.jvm.functions.Function0;

/**
 * Runs a function when posted to a handler. The kind is the slot the compiler gave this lambda
 * shape; every kind runs the function.
 */
public final class LambdaRunnable implements Runnable {
    public final Function0<?> function;
    public final int kind;

    public LambdaRunnable(Function0<?> function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
