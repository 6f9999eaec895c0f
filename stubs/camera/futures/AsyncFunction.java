// Stands in for CameraX's AsyncFunction (camera-core): turns a result into a further future.
package camera.futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
