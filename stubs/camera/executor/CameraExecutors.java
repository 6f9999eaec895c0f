// Stands in for CameraX's CameraXExecutors (camera-core): the executor that runs a task at once
// on the calling thread.
package camera.executor;

import java.util.concurrent.Executor;

public final class CameraExecutors {

    private CameraExecutors() {
    }

    public static Executor direct() {
        return Runnable::run;
    }
}
