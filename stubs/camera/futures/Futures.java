// Stands in for CameraX's Futures (camera-core): an already-done future, and futures that end when
// all of a list's futures end.
package camera.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

@SuppressWarnings("unchecked")
public final class Futures {

    private Futures() {
    }

    public static <V> ListenableFuture<V> immediate(V value) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(value));
    }

    // Fails as soon as one future fails; otherwise holds every result in order.
    public static <V> ListenableFuture<List<V>> allOf(List<? extends ListenableFuture> futures) {
        return collect(futures, true);
    }

    // Holds every result in order, null for a future that failed.
    public static <V> ListenableFuture<List<V>> gather(List<? extends ListenableFuture> futures) {
        return collect(futures, false);
    }

    private static <V> ListenableFuture<List<V>> collect(List<? extends ListenableFuture> futures, boolean failFast) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            List<V> results = new ArrayList<>(Collections.nCopies(futures.size(), (V) null));
            int[] remaining = {futures.size()};
            if (futures.isEmpty()) {
                completer.set(results);
            }
            for (int i = 0; i < futures.size(); i++) {
                int index = i;
                ListenableFuture future = futures.get(i);
                future.addListener(() -> {
                    try {
                        results.set(index, (V) future.get());
                    } catch (ExecutionException | RuntimeException | InterruptedException e) {
                        if (failFast) {
                            completer.setException(e instanceof ExecutionException ? e.getCause() : e);
                            return;
                        }
                    }
                    synchronized (remaining) {
                        if (--remaining[0] == 0) {
                            completer.set(results);
                        }
                    }
                }, Runnable::run);
            }
            return "collect";
        });
    }
}
