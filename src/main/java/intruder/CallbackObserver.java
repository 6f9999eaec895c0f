/*
 * Adapts one Kotlin function to act as both a LiveData observer and a Play services task success
 * listener. The same callback runs for each observed value and for each task result.
 */
package intruder;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// Forwards both observer and success callbacks to the wrapped function.
public final class CallbackObserver implements Observer, OnSuccessListener {

    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
