/*
 * Tests the still-capture request path and the session waits around it. CaptureResultMapper turns
 * a list of request configurations into requests submitted on the sequence's camera control and
 * returns one future that finishes only when each request's listeners have reported.
 * SessionUpdateWaiter and CaptureSessionHolder tie futures to capture callbacks, and createSession
 * opens a new CaptureSession once the other sessions' openings have settled, whether they
 * succeeded or failed.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.media.FrameImage;
import camera.compat.CaptureSessionHolder;
import camera.compat.FeatureFlags;
import camera.compat.QuirksTest;
import camera.impl.CameraComponents;
import camera.impl.DeferrableSurface;
import camera.params.SessionConfig;
import camera.quirk.FeatureQuirk;
import camera.quirk.RepeatingRequestQuirk;
import cameracore.CaptureListener;
import cameracore.CaptureOutcome;
import cameracore.CaptureRequestConfig;
import captureinfo.CaptureImageInfo;
import options.RequestOptions;

@RunWith(RobolectricTestRunner.class)
// A plain application: these camera pieces need none of the app's start-up.
@Config(application = android.app.Application.class)
public class StillCapturePipelineTest {

    /**
     * Each request starts with an empty option map and listener list, so anything found there
     * after apply was added by the mapper.
     */
    private static CaptureRequestConfig request(int templateType) {
        return new CaptureRequestConfig(templateType, new HashMap<>(), null, new ArrayList<>());
    }

    @Test
    public void stillCapturesAreSubmittedWithTheirTemplatesAndCompleteTogether() {
        // With overridden set, mode 0 adds the AE mode option to every request, as the loop below
        // checks.
        FeatureFlags aeOverride = new FeatureFlags(new CameraComponents(Arrays.asList(new FeatureQuirk())));
        aeOverride.overridden = true;
        CapturePipeline.Sequence sequence = new CapturePipeline.Sequence(1, false, aeOverride);
        CaptureOutcome bufferedResult = new CaptureOutcome();
        // One buffered frame waits in the ZSL control, and the template-5 request takes it.
        sequence.cameraControl.zslControl.buffered.add(new FrameImage(new CaptureImageInfo(bufferedResult)));

        // Templates 5, -1 and 1 go in with mode 0; -1 comes out as template 2, while 5 and 1 keep
        // their values.
        ListenableFuture all = new CaptureResultMapper(sequence, Arrays.asList(request(5), request(-1), request(1)), 0).apply(null);
        List<CaptureRequestConfig> submitted = sequence.cameraControl.submitted;
        assertEquals(3, submitted.size());
        // The ZSL request reuses the buffered frame's result and keeps its template.
        assertSame(bufferedResult, submitted.get(0).captureResult);
        assertEquals(5, submitted.get(0).templateType);
        assertEquals(2, submitted.get(1).templateType);
        assertEquals(1, submitted.get(2).templateType);
        for (CaptureRequestConfig config : submitted) {
            // Every request, the reused ZSL one included, carries CONTROL_AE_MODE set to 3.
            assertEquals(3, config.options.get(RequestOptions.keyOption(CaptureRequest.CONTROL_AE_MODE)));
        }

        // The combined future stays pending while any request's listeners have not run;
        // SwitchRunnable kind 0 delivers a CaptureOutcome to each listener in turn, and the future
        // completes only after the third request.
        for (CaptureRequestConfig config : submitted) {
            assertFalse(all.isDone());
            for (CaptureListener listener : config.listeners) {
                new SwitchRunnable(listener, new CaptureOutcome(), 0).run();
            }
        }
        assertTrue(all.isDone());

        // A template-3 sequence on a full device takes template 4; mode 1 adds no AE override.
        CapturePipeline.Sequence manual = new CapturePipeline.Sequence(3, false, aeOverride);
        new CaptureResultMapper(manual, Arrays.asList(request(5)), 1).apply(null);
        assertEquals(4, manual.cameraControl.submitted.get(0).templateType);
        assertTrue(manual.cameraControl.submitted.get(0).options.isEmpty());
    }

    /**
     * Builds a TotalCaptureResult whose request tag is the session update id, the value the waiter
     * compares against.
     */
    private static TotalCaptureResult resultTagged(CameraDevice device, long sessionUpdateId) throws Exception {
        CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        builder.setTag(sessionUpdateId);
        return new TotalCaptureResult("0", new CameraMetadataNative(), builder.build(), 0, 0L, new ArrayList<>(), 0, new android.hardware.camera2.impl.PhysicalCaptureResultInfo[0]);
    }

    @Test
    public void sessionUpdateWaitEndsOnTheAwaitedId() throws Exception {
        CameraDevice device = QuirksTest.openCamera();
        CameraSession session = new CameraSession();
        // getFuture runs the waiter right away and it registers a listener on the session's
        // capture result dispatcher; the test pulls that one listener out to feed results by hand.
        ListenableFuture<Object> update = CallbackToFutureAdapter.getFuture(new SessionUpdateWaiter(session, 7L));
        CameraSession.CaptureResultListener listener = session.captureResultDispatcher.listeners.iterator().next();

        // Tag 6 does not match the awaited 7, so the listener returns false and the future stays
        // open, while tag 7 returns true and completes it.
        assertFalse(listener.onCaptureResult(resultTagged(device, 6L)));
        assertFalse(update.isDone());
        assertTrue(listener.onCaptureResult(resultTagged(device, 7L)));
        assertTrue(update.isDone());
    }

    @Test
    public void sessionStartWaitsForTheRepeatingRequestAndOpensAfterTheOthers() throws Exception {
        CameraComponents withQuirk = new CameraComponents(Arrays.asList(new RepeatingRequestQuirk()));
        // Without the RepeatingRequestQuirk the start future is complete at construction; with it,
        // the future waits on the capture callback, which an aborted sequence cancels and a
        // started capture completes.
        assertTrue(new CaptureSessionHolder(new CameraComponents(new ArrayList<>())).startFuture.isDone());
        CaptureSessionHolder aborted = new CaptureSessionHolder(withQuirk);
        aborted.captureCallback.onCaptureSequenceAborted(null, 1);
        assertTrue(aborted.startFuture.isCancelled());

        CaptureSessionHolder holder = new CaptureSessionHolder(withQuirk);
        assertFalse(holder.startFuture.isDone());
        holder.captureCallback.onCaptureStarted(null, null, 0L, 0L);
        assertTrue(holder.startFuture.isDone());

        // Two other sessions whose openings the test settles by hand through the saved completers.
        List<CallbackToFutureAdapter.Completer<Void>> openings = new ArrayList<>();
        List<SessionHandle> others = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ListenableFuture<Void> opening = CallbackToFutureAdapter.getFuture(completer -> openings.add(completer));
            others.add(() -> opening);
        }
        CaptureSession session = new CaptureSession();
        List<DeferrableSurface> surfaces = Arrays.asList(new DeferrableSurface());
        SessionConfig config = new SessionConfig(new ArrayList<>(), Runnable::run, session.stateCallback);
        // createSession gets the camera, the config, the surfaces, the other sessions and an
        // opener for the new session.
        ListenableFuture<Void> opened = holder.createSession(QuirksTest.openCamera(), config, surfaces, others, new SessionOpener(session));
        openings.get(0).set(null);
        // With only the first opening settled, the new session has no open completer yet.
        assertNull(session.openCompleter);
        // A failed opening still lets the new session open, on the camera, holding its surfaces.
        openings.get(1).setException(new IllegalStateException("closed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opened.isDone());
        assertNotNull(session.configuredSession);
        assertSame(surfaces, session.heldSurfaces);
        // useCount 1 shows the surface hold was counted once.
        assertEquals(1, surfaces.get(0).useCount);
        // Its completer is set only once.
        ListenableFuture<Object> again = CallbackToFutureAdapter.getFuture(new SessionListener(session, surfaces, null, config));
        try {
            again.get();
            fail();
        } catch (ExecutionException expected) {
            assertEquals("The openCaptureSessionCompleter can only set once!", expected.getCause().getMessage());
        }
    }
}
