// Stands in for ExoPlayer's ExoPlayerImpl (not served here): whether a playback snapshot is
// playing (state 3, READY).
package player;

import playback.PlaybackSnapshot;

public final class PlayerEngine {

    private PlayerEngine() {
    }

    public static boolean isPlaying(PlaybackSnapshot snapshot) {
        return snapshot.playbackState == 3;
    }
}
