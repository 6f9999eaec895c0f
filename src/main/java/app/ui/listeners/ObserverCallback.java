package app.ui.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Observer;


import camera.ProcessingImageReader;
import checks.ArgChecker;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 as a LiveData Observer. Both type branches forward the value to src, so src
 * must be a Function1 for onChanged and a ProcessingImageReader for attachCompleter.
 */
public final class ObserverCallback implements Observer, CallbackToFutureAdapter.Resolver<Void> {
    public final int type;
    public final Object src;

    public ObserverCallback(Object target, int type) {
        this.src = target;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        Function1 onReceive;
        switch (type) {
            case 0: {
                onReceive = (Function1) src;
                ArgChecker.checkNotNullParameter(onReceive, "$tmp0");
                onReceive.invoke(value);
                break;
            }
            default: {
                onReceive = (Function1) src;
                ArgChecker.checkNotNullParameter(onReceive, "$tmp0");
                onReceive.invoke(value);
                break;
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        ProcessingImageReader reader = (ProcessingImageReader) src;

        // The completer is stored while holding reader.lock, so it is not written while other code
        // holds that lock. The returned string only labels the operation.
        synchronized (reader.lock) {
            reader.completer = completer;
            return "ProcessingImageReader-close";
        }
    }
}
