/*
 * Exercises the camera compat layer against Robolectric's camera service. The first test opens a
 * registered camera through StateCallbackExecutor, which hands each state callback to an executor.
 * Here that executor only queues runnables; the test runs the queue and checks the order of
 * events. It then configures a session through the API 28 implementation. The second test checks
 * that CharacteristicsCompat caches values except the sensor orientation, and that FlashInfoReader
 * treats a missing key as no flash.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import camera.compat.FlashInfoReader;
import camera.params.SessionConfig;

@RunWith(RobolectricTestRunner.class)
// A plain application: these camera pieces need none of the app's start-up.
@Config(application = android.app.Application.class)
public class CameraDeviceCallbacksTest {

    // Records each callback and the executor run that delivered it.
    static final class RecordingCallback extends CameraDevice.StateCallback {
        /**
         * Events in delivery order; opened keeps the device for the direct calls and the session
         * set up later.
         */
        final List<String> events = new ArrayList<>();
        CameraDevice opened;

        @Override public void onOpened(@NonNull CameraDevice camera) { opened = camera; events.add("opened"); }
        @Override public void onDisconnected(@NonNull CameraDevice camera) { events.add("disconnected"); }
        @Override public void onClosed(@NonNull CameraDevice camera) { events.add("closed"); }
        @Override public void onError(@NonNull CameraDevice camera, int error) { events.add("error " + error); }
    }

    @Test
    public void stateCallbacksReachTheWrappedCallbackOnItsExecutorAndASessionOpens() throws Exception {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Registers camera "0" with default characteristics so openCamera can find it.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<Runnable> queued = new ArrayList<>();
        // Queues each runnable instead of running it, so the test decides when callbacks are
        // delivered.
        Executor executor = queued::add;
        RecordingCallback callback = new RecordingCallback();
        CameraDeviceCompat.StateCallbackExecutor stateCallback = new CameraDeviceCompat.StateCallbackExecutor(executor, callback);

        // The handler runs on the main looper, so idling it lets the open complete and reach the
        // wrapper.
        manager.openCamera("0", stateCallback, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing reaches the wrapped callback until the executor runs what it was given.
        assertTrue(callback.events.isEmpty());
        // Removes and runs the queued open, which delivers onOpened to the recording callback.
        queued.remove(0).run();
        assertEquals(List.of("opened"), callback.events);

        // Called directly on the wrapper: each call queues one runnable, and running the queue in
        // order delivers the events in call order. ERROR_CAMERA_DEVICE is 4, which gives "error
        // 4".
        stateCallback.onDisconnected(callback.opened);
        stateCallback.onError(callback.opened, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
        stateCallback.onClosed(callback.opened);
        for (Runnable runnable : queued) {
            runnable.run();
        }
        assertEquals(List.of("opened", "disconnected", "error 4", "closed"), callback.events);

        // A one-element array so the anonymous session callback can store what it receives.
        CameraCaptureSession[] configured = new CameraCaptureSession[1];
        CameraDeviceCompat compat = new CameraDeviceCompat(callback.opened, new Handler(Looper.getMainLooper()));
        // At this test's SDK level the wrapper chooses CameraDeviceApi28Impl.
        assertTrue(compat.impl instanceof CameraDeviceApi28Impl);
        // No output surfaces and a direct executor; idling the main looper lets configuration
        // finish and reach onConfigured.
        compat.impl.configure(new SessionConfig(new ArrayList<>(), Runnable::run, new CameraCaptureSession.StateCallback() {
            @Override public void onConfigured(@NonNull CameraCaptureSession session) { configured[0] = session; }
            @Override public void onConfigureFailed(@NonNull CameraCaptureSession session) { }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(configured[0]);
    }

    @Test
    public void characteristicsAreCachedExceptSensorOrientation() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        CharacteristicsCompat compat = new CharacteristicsCompat(characteristics);

        assertEquals(Integer.valueOf(CameraCharacteristics.LENS_FACING_BACK), compat.get(CameraCharacteristics.LENS_FACING));
        assertEquals(Integer.valueOf(90), compat.get(CameraCharacteristics.SENSOR_ORIENTATION));
        // The values change after the first reads, to show which keys are served from the cache.
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        // The cached value stays; the orientation is read again.
        assertEquals(Integer.valueOf(CameraCharacteristics.LENS_FACING_BACK), compat.get(CameraCharacteristics.LENS_FACING));
        assertEquals(Integer.valueOf(270), compat.get(CameraCharacteristics.SENSOR_ORIENTATION));
        // The orientation has no cache entry, which is why the second read returned 270.
        assertSame(null, compat.cache.get(CameraCharacteristics.SENSOR_ORIENTATION));

        // A missing key is not cached and reads as no flash.
        assertEquals(false, FlashInfoReader.isFlashAvailable(compat));
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Once the key is set the reader reports true, which also shows the earlier missing value
        // was not kept.
        assertEquals(true, FlashInfoReader.isFlashAvailable(compat));
    }
}
