// Stands in for ExoPlayer's PlaybackInfo (not served here):
// the player's state at one moment.
package playback;

public class PlaybackSnapshot {
    public final int playbackState;

    public PlaybackSnapshot(int playbackState) {
        this.playbackState = playbackState;
    }
}
