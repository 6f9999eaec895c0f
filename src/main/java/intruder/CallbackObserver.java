package intruder;

import androidx.lifecycle.Observer;

import ge.c_2;

import xk.l_2;

// Forwards both observer and success callbacks to the wrapped function.
public final class CallbackObserver implements Observer, c_2 {

    /**
     * One callback serves both LiveData updates and success results, so it must accept either
     * value.
     */
    public final l_2 callback;

    public CallbackObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object t) {
        callback.invoke(t);
    }

    @Override
    public void onSuccess(Object p0) {
        callback.invoke(p0);
    }
}
