// Stands in for ExoPlayer's Player (not served here):
// the listener told of player changes.
package playback;

import app.media.tracks.TrackParameters;
import video.VideoDimensions;

public final class PlayerApi {

    public interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onTrackSelectionParametersChanged(TrackParameters parameters) {
        }

        default void onVideoSizeChanged(VideoDimensions videoSize) {
        }
    }
}
