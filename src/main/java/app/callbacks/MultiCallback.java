package app.callbacks;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.view.Display;

import androidx.arch.core.util.Function;

import analytics.AnalyticsObserver;
import app.media.CameraRuntime;
import contexts.ContextHelper;
import listeners.ListenerGroup;
import playback.PlaybackSnapshot;
import playback.PlayerApi;
import videoframes.FrameReleaseTimer;

import java.util.Objects;

/** Shared callback whose behaviour depends on the interface it is called through and on {@code type}. */
public final class MultiCallback implements BurstCaptureCallback.SequenceListener, Function, com.applovin.exoplayer2.e.a_2.d_2, ListenerGroup.Event, FrameReleaseTimer.DisplayWatcher.Listener {

    public final int type;
    public final Object target;

    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handleSessionEvent(CameraCaptureSession session, int seq, boolean failed) {
        CameraSession cameraSession = (CameraSession) target;
        // State is checked and the request applied under the same lock, so a session that has left
        // OPENED gets no new repeating request.
        synchronized (cameraSession.lock) {
            if (cameraSession.state == CameraSession.State.OPENED) {
                cameraSession.applyRepeatingRequest(cameraSession.sessionConfig);
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        Context context = (Context) target;
        CameraRuntime runtime = (CameraRuntime) input;
        // Writes into the shared instance held in ProcessCameraProvider.appInstance and returns it, so each call replaces cameraX
        // and context set by the previous one.
        androidx.camera.lifecycle.ProcessCameraProvider provider = androidx.camera.lifecycle.ProcessCameraProvider.appInstance;
        provider.cameraX = runtime;
        provider.context = ContextHelper.applicationContext(context);
        return provider;
    }

    @Override
    public void invoke(Object object) {
        // Type 3 reports the playback state; every other type sends the target as an analytics
        // event time.
        switch (type) {
            case 3:
                ((PlayerApi.Listener) object).onPlaybackStateChanged(((PlaybackSnapshot) target).playbackState);
                break;
            default:
                ((AnalyticsObserver) object).onPlaybackEvent((AnalyticsObserver.EventTime) target);
        }
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) target).a(timeUs);
    }

    @Override
    public final void updateRefreshRate(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer) target;
        Objects.requireNonNull(timer);
        long offset;
        if (display != null) {
            // Period is 1e9 / refresh rate and the offset is 80% of it; at 60 Hz that is
            // 16,666,666 ns and 13,333,332 ns.
            offset = (timer.refreshPeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // -9223372036854775807L marks both values as unset
            offset = -9223372036854775807L;
            timer.refreshPeriodNs = -9223372036854775807L;
        }
        timer.refreshOffsetNs = offset;
    }
}
