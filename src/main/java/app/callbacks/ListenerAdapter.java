/*
 * A single adapter whose behaviour depends on which interface calls it and, for invoke, on a kind
 * code. Observer values go to a Kotlin function, fragment results go to the listener held by a
 * ResultForwarder, and invoke sends one player-listener notification built from the source object.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import checks.ArgChecker;
import forwarding.ResultForwarder;
import kotlin.jvm.functions.Function1;
import listeners.ListenerGroup;
import playback.PlaybackSnapshot;
import playback.PlayerApi;
import player.PlayerEngine;
import ui.StateHost;
import video.VideoDimensions;

public final class ListenerAdapter implements Observer, ListenerGroup.Event, FragmentResultListener, StateHost.Listener {
    /**
     * Only invoke reads this: 2 means a playing-state change, and any other value means a
     * video-size change.
     */
    public final int kind;
    public final Object source;

    @Override
    public void onChanged(Object value) {
        Function1 function = (Function1)this.source;
        ArgChecker.checkNotNull(
            function,
            "$tmp0"
        );
        function.invoke(value);
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        ((ResultForwarder)this.source).listener.onFragmentResult(requestKey, bundle);
    }
    @Override
    public void invoke(Object value) {
        // For kind 2 the source must be a PlaybackSnapshot. Every other kind leaves the switch and
        // treats the source as VideoDimensions, so a mismatched pair fails the cast.
        switch(this.kind){
            case 2:
                ((PlayerApi.Listener)value).onIsPlayingChanged(PlayerEngine.isPlaying((PlaybackSnapshot)this.source));
                return;
            default:
        }
        ((PlayerApi.Listener)value).onVideoSizeChanged((VideoDimensions)this.source);
    }

    public ListenerAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
