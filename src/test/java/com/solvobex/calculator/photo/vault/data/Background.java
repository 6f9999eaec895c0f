/*
 * Makes tests wait for Room through two helpers. run blocks the test thread until one task
 * finishes on a worker thread. await polls a LiveData while draining the main looper, because its
 * values are posted to the main thread.
 */
package com.solvobex.calculator.photo.vault.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Runs database writes off the main thread, as the DAOs require, and waits for LiveData values
 * while the main looper runs.
 */
final class Background {
    private Background() {
    }

    static void run(Runnable work) throws Exception {
        // Each call uses a fresh single thread and waits at most 10 seconds; a failure inside the
        // task comes back as an ExecutionException and a stall as a TimeoutException.
        Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    static <T> T await(LiveData<T> data, Predicate<T> ready) throws InterruptedException {
        // An observer keeps the LiveData active; otherwise Room's LiveData would not run its query
        // and getValue() would stay null.
        data.observeForever(value -> { });
        // 500 tries with a 10 ms sleep give roughly five seconds, plus looper time, before
        // failing. Null values count as not ready.
        for (int tries = 0; tries < 500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && ready.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no matching value, last: " + data.getValue());
    }

    static <T> List<T> awaitSize(LiveData<List<T>> data, int size) throws InterruptedException {
        return await(data, list -> list.size() == size);
    }
}
