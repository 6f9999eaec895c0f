// Stands in for ExoPlayer's AnalyticsListener (not served here): told of a playback event at its
// event time, and of a track's format.
package analytics;

import m8.i0_2;

public interface AnalyticsObserver {

    void onPlaybackEvent(EventTime eventTime);

    // Like the library's other callbacks, a listener not interested in formats ignores them.
    default void onTrackFormat(EventTime eventTime, i0_2 format) {
    }

    class EventTime {
    }
}
