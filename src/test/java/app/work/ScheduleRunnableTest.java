/*
 * Builds a WorkManager with direct executors and a recording RunnableScheduler. It then runs
 * ScheduleRunnable for a WorkSpec with a one-minute initial delay, and checks that exactly one
 * delayed runnable was handed over. WorkManager's GreedyScheduler and DelayedWorkTracker sit
 * between the runnable and the recorder, so the recorded delay list is the only output the test
 * reads.
 */
package app.work;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.RunnableScheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleRunnableTest {

    // WorkManager's own greedy scheduler: work due in a minute goes to the runnable scheduler.
    @Test
    public void scheduleRunnableHandsItsWorkToTheScheduler() {
        Context context = RuntimeEnvironment.getApplication();
        List<Long> delays = new ArrayList<>();
        RunnableScheduler runnableScheduler = new RunnableScheduler() {
            @Override
            public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
                delays.add(delayInMillis);
            }

            @Override
            public void cancel(Runnable runnable) {
            }
        };
        // Runs each task on the calling thread, so all scheduling has happened by the time run()
        // returns and the assertion reads delays.
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
                .setRunnableScheduler(runnableScheduler).build();
        WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor(direct);
        // The final true selects WorkManager's test database instead of the normal on-disk one.
        WorkManagerImpl workManager = new WorkManagerImpl(context, configuration, taskExecutor, true);
        GreedyScheduler scheduler = new GreedyScheduler(context, configuration, taskExecutor, workManager);
        WorkSpec workSpec = new WorkSpec("work-1", "app.work.SomeWorker");
        // 60_000 ms is one minute.
        workSpec.initialDelay = 60_000;

        new ScheduleRunnable(new DelayedWorkTracker(scheduler, runnableScheduler), workSpec).run();

        assertEquals(1, delays.size());
        // The database opened by WorkManagerImpl is closed so it does not stay open after the
        // test.
        workManager.getWorkDatabase().close();
    }
}
