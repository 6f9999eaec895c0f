package app.callbacks;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import checks.NullChecks;
import com.solvobex.calculator.photo.vault.ui.fragments.photos.AddPhotosFragment;
import forwarding.ResultForwarder;
import lambdas.OneArgFunction;
import listeners.ListenerQueue;
import player.PlaybackSnapshot;
import player.PlayerApi;
import player.PlayerEngine;
import results.ResultListener;
import ui.StateHost;
import video.VideoDimensions;

/**
 * kind only affects invoke. onChanged and onResult cast source the same way for every kind.
 */
public final class ListenerAdapter implements Observer, ListenerQueue.Event, ResultListener, StateHost.Listener, Preference.a_2 {
    public final int kind;
    public final Object source;

    @Override
    public void onChanged(Object value) {
        OneArgFunction function = (OneArgFunction)this.source;
        int marker = AddPhotosFragment.classMarker;
        NullChecks.checkNotNull(
            function,
            "$tmp0"
        );
        function.invoke(value);
    }

    @Override
    public void onResult(String requestKey, Bundle bundle) {
        ((ResultForwarder)this.source).listener.onResult(requestKey, bundle);
    }
    @Override
    public void invoke(Object value) {
        switch(this.kind){
            // The playing state is computed from the snapshot on each call, not cached.
            case 2:
                ((PlayerApi.Listener)value).onIsPlayingChanged(PlayerEngine.isPlaying((PlaybackSnapshot)this.source));
                return;
            // Every kind except 2 reports a size change, so for those kinds source must be a
            // VideoDimensions.
            default:
        }
        ((PlayerApi.Listener)value).onVideoSizeChanged((VideoDimensions)this.source);
    }

    public ListenerAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
