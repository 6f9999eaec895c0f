// Stands in for CameraX's FutureChain (camera-core): runs a further step once a future ends.
package camera.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureChain<V> {
    public final ListenableFuture<V> future;

    private FutureChain(ListenableFuture<V> future) {
        this.future = future;
    }

    public static <V> FutureChain<V> from(ListenableFuture<V> future) {
        return new FutureChain<>(future);
    }

    /**
     * Cancelling the returned future here reaches neither the input nor the next future, unlike
     * CameraX, which passes cancellation through.
     */
    public <T> ListenableFuture<T> transformAsync(AsyncFunction<? super V, T> function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            future.addListener(() -> {
                try {
                    ListenableFuture<T> next = function.apply(future.get());
                    next.addListener(() -> {
                        try {
                            completer.set(next.get());
                        } catch (ExecutionException e) {
                            completer.setException(e.getCause());
                        } catch (Exception e) {
                            completer.setException(e);
                        }
                    }, executor);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        });
    }
}
