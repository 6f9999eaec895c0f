package biometric;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.MediaUtils;

public class TaskExecutor {

    /**
     * The executor has a single thread, so submitted tasks run one at a time in submission order.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    public TaskExecutor(MediaUtils mediaUtils) {
    }
}
