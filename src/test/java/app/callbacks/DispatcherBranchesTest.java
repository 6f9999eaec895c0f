/*
 * Drives the small runnable and callback classes that choose a behaviour from an integer kind
 * given to the constructor, building each with a target object and a kind and checking that the
 * matching branch reached that target. RunnableDispatcher, SwitchRunnable, CallbackRunnable and
 * ClosedRunnable are run directly on the test thread; MultiCallback, CallbackAdapter,
 * ListenerAdapter, CompleterHolder and CallbackDelegate are called through the interface method
 * each branch serves. Work posted to the main looper is inspected through its Robolectric shadow.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import analytics.AnalyticsObserver;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.ads.AdClient;
import app.ads.AdEventTarget;
import app.ads.EngineHost;
import app.ads.SessionConsumer;
import app.ads.SessionManager;
import app.ads.client.ParcelListener;
import app.media.CameraRuntime;
import app.store.Store;
import app.tasks.ResultFuture;
import camera.ClosedRunnable;
import camera.CallbackRunnable;
import app.ads.CallbackAdapter;
import camera.compat.CallbackDelegate;
import camera.compat.CompleterHolder;
import capture.ResultTarget;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbvg;
import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.n50;
import com.yandex.mobile.ads.impl.tt0;
import com.yandex.mobile.ads.impl.w31;
import com.yandex.mobile.ads.nativeads.t_2;
import playback.PlaybackSnapshot;
import playback.PlayerApi;
import videoframes.FrameReleaseTimer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatcherBranchesTest {

    @Test
    public void eachRunnableKindRunsItsOwnBranch() {
        // dispatched records the order of calls across several runnables, so later branches can be
        // checked by index too.
        List<String> dispatched = new ArrayList<>();
        LinkedHashSet<PendingEntry> entries = new LinkedHashSet<>();
        entries.add(new PendingEntry(entry -> dispatched.add("first")));
        entries.add(new PendingEntry(entry -> dispatched.add("second")));
        // Kind 0 walks the PendingEntry set in the insertion order LinkedHashSet keeps and calls
        // each entry's callback, giving first then second.
        new RunnableDispatcher(entries, 0).run();
        assertEquals(Arrays.asList("first", "second"), dispatched);
        f_2 rtsp = new f_2();
        // Kinds 2, 4 and 9 take different target types; the test checks only the ran flag on each
        // target.
        new RunnableDispatcher(rtsp, 2).run();
        // Kind 3 calls a Kotlin Function0, whose lambda appends the third element checked below.
        new RunnableDispatcher((kotlin.jvm.functions.Function0<Object>) () -> dispatched.add("lambda"), 3).run();
        n50 n50 = new n50();
        new RunnableDispatcher(n50, 4).run();
        tt0 tt0 = new tt0();
        new RunnableDispatcher(tt0, 9).run();
        assertTrue(rtsp.ran && n50.ran && tt0.ran);
        assertEquals("lambda", dispatched.get(2));

        w31 surfaceTarget = new w31();
        SurfaceTexture texture = new SurfaceTexture(0);
        // SwitchRunnable kind 3 hands the texture to its target and kind 7 hands over the list,
        // each checked on the target's field.
        new SwitchRunnable(surfaceTarget, texture, 3).run();
        assertSame(texture, surfaceTarget.surfaceTexture);
        t_2 nativeAd = new t_2();
        new SwitchRunnable(nativeAd, Arrays.asList("a"), 7).run();
        assertEquals(Arrays.asList("a"), nativeAd.items);
        // The profile write is posted 5 to 6 seconds ahead on the main looper.
        new SwitchRunnable(new ProfileInstallerInitializer(), RuntimeEnvironment.getApplication(), 1).run();
        // The delay is the next scheduled main-looper task time minus the current uptime, so a
        // post at now + 5500 ms gives 5500 and passes the range check.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(delay >= 5000 && delay < 6000);

        ac_2.a_2 errorTarget = new ac_2.a_2();
        IllegalStateException error = new IllegalStateException();
        // Kind 5 delivers the exception object itself to the target's error field.
        new CallbackRunnable(errorTarget, error, 5).run();
        assertSame(error, errorTarget.error);
        ResultTarget resultTarget = new ResultTarget();
        // getFuture runs the lambda at once, so ClosedRunnable kind 1 leaves the live completer on
        // resultTarget, and setting it afterwards completes the future getFuture returned.
        androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(completer -> {
            new ClosedRunnable(resultTarget, completer, 1).run();
            return "closing";
        });
        resultTarget.completer.set(null);
    }

    @Test
    public void multiCallbackBranchesFollowTheInterfaceAndType() {
        // sessionConfig is set before any event so the second handleSessionEvent call has a value
        // to copy into repeatingConfig.
        CameraSession session = new CameraSession();
        session.sessionConfig = "config";
        MultiCallback sessionCallback = new MultiCallback(session, 0);
        // While the session is not OPENED the event is ignored and repeatingConfig stays null;
        // after the state changes, the identical call copies the configuration.
        sessionCallback.handleSessionEvent(null, 1, false);
        assertNull(session.repeatingConfig);
        session.state = CameraSession.State.OPENED;
        sessionCallback.handleSessionEvent(null, 1, false);
        assertEquals("config", session.repeatingConfig);

        Context context = RuntimeEnvironment.getApplication();
        CameraRuntime runtime = new CameraRuntime();
        // Kind 0 with a Context gives the CameraRuntime to the process-wide provider instance,
        // which afterwards holds the runtime and the application context, and returns that same
        // instance.
        assertSame(ProcessCameraProvider.appInstance, new MultiCallback(context, 0).apply(runtime));
        assertSame(runtime, ProcessCameraProvider.appInstance.cameraX);
        assertSame(context.getApplicationContext(), ProcessCameraProvider.appInstance.context);

        int[] state = new int[1];
        // Kind 3 reads the playback state from the snapshot, 3 here, and passes it to
        // onPlaybackStateChanged.
        new MultiCallback(new PlaybackSnapshot(3), 3).invoke(new PlayerApi.Listener() {
            @Override public void onPlaybackStateChanged(int playbackState) { state[0] = playbackState; }
        });
        assertEquals(3, state[0]);
        AnalyticsObserver.EventTime eventTime = new AnalyticsObserver.EventTime();
        Object[] seen = new Object[1];
        // Kind 1 with an event time passes it on unchanged to the single-method observer.
        new MultiCallback(eventTime, 1).invoke((AnalyticsObserver) time -> seen[0] = time);
        assertSame(eventTime, seen[0]);
        // For this seek target, timeUsToTargetTime returns its input unchanged: 42 in, 42 out.
        assertEquals(42L, new MultiCallback(new com.applovin.exoplayer2.e.p_2(), 0).timeUsToTargetTime(42L));

        FrameReleaseTimer timer = new FrameReleaseTimer();
        Display display = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
        new MultiCallback(timer, 0).updateRefreshRate(display);
        // The period is the display's refresh interval in nanoseconds; with a 60 Hz display, 1E09
        // / 60 truncates to 16666666, and the offset is 80 percent of that, 13333332.
        long period = (long) (1E09 / display.getRefreshRate());
        assertEquals(period, timer.refreshPeriodNs);
        assertEquals(period * 80 / 100, timer.refreshOffsetNs);
        // With no display to read, period and offset are both set to the same constant instead of
        // being computed from a rate.
        new MultiCallback(timer, 0).updateRefreshRate(null);
        assertEquals(-9223372036854775807L, timer.refreshPeriodNs);
        assertEquals(-9223372036854775807L, timer.refreshOffsetNs);
    }

    @Test
    public void adapterAndHolderBranchesReachTheirTargets() throws Exception {
        SessionManager manager = new SessionManager();
        // Kind 1 builds a session from the EngineHost, and the check reaches it through the
        // manager's sessionConsumer.
        new CallbackAdapter(manager, 1).accept(new EngineHost());
        assertTrue(((SessionConsumer) manager.sessionConsumer).session != null);
        zzbvg parcel = new zzbvg();
        Object[] delivered = new Object[1];
        // Kinds 2 and 4 forward their stored object to whichever listener accept receives;
        // delivered is reused, so each assertSame checks the newest delivery.
        new CallbackAdapter(parcel, 2).accept((AdEventTarget) value -> delivered[0] = value);
        assertSame(parcel, delivered[0]);
        zze details = new zze();
        new CallbackAdapter(details, 4).accept((ParcelListener) value -> delivered[0] = value);
        assertSame(details, delivered[0]);
        AdClient client = new AdClient();
        // Kind 0 over an AdClient returns the client's own clientInfo object.
        assertSame(client.clientInfo, new CallbackAdapter(client, 0).getClientInfo());

        // The first completion wins; its listeners run once.
        CompleterHolder holder = new CompleterHolder(4);
        // The holder's completer is a ResultFuture, so its listener queue can be filled directly
        // before completion.
        ResultFuture<Object> future = (ResultFuture<Object>) holder.completer;
        List<Object> completed = new ArrayList<>();
        future.listeners.queued.add(done -> completed.add(done.result));
        holder.setResult("done");
        // The later setFailure leaves the result in place: the listener list holds only "done" and
        // no exception is recorded.
        holder.setFailure(new Exception("late"));
        assertEquals(Arrays.asList("done"), completed);
        assertNull(future.exception);

        com.applovin.impl.mediation.debugger.ui.a.a_2 debugger = new com.applovin.impl.mediation.debugger.ui.a.a_2();
        com.applovin.impl.mediation.debugger.ui.d.c_2 item = new com.applovin.impl.mediation.debugger.ui.d.c_2();
        // Only the debugger target and the clicked item matter here; the other three constructor
        // arguments are null.
        new SessionListener(debugger, null, null, null).onClick(null, item);
        assertSame(item, debugger.clicked);

        // ListenerAdapter: kind 2 tells whether the snapshot plays, every other kind the video size.
        Object[] told = new Object[1];
        PlayerApi.Listener playerListener = new PlayerApi.Listener() {
            @Override public void onIsPlayingChanged(boolean isPlaying) { told[0] = isPlaying; }
            @Override public void onVideoSizeChanged(video.VideoDimensions size) { told[0] = size; }
        };
        // A snapshot built with state 3 counts as playing, so kind 2 sends true to
        // onIsPlayingChanged.
        new app.callbacks.ListenerAdapter(new PlaybackSnapshot(3), 2).invoke(playerListener);
        assertEquals(true, told[0]);
        video.VideoDimensions size = new video.VideoDimensions(640, 480);
        new app.callbacks.ListenerAdapter(size, 0).invoke(playerListener);
        assertSame(size, told[0]);

        Store store = new Store();
        store.index.put("key", "value");
        // onWaitCancelled over a Store empties its index and returns null, so the entry put here
        // must be gone afterwards.
        assertNull(new CallbackDelegate(store).onWaitCancelled());
        assertTrue(store.index.isEmpty());
        List<String> list = Arrays.asList("x");
        // Over a list, getList hands back the very list object the delegate was built with.
        assertSame(list, new CallbackDelegate(list).getList());
    }
}
