// Stands in for ExoPlayer's AnalyticsListener (not served here): told of a playback event at its
// event time, and of a track's format.
package analytics;

import media.Format;

public interface AnalyticsObserver {

    void onPlaybackEvent(EventTime eventTime);

    // Like the library's other callbacks, a listener not interested in formats ignores them.
    default void onTrackFormat(EventTime eventTime, Format format) {
    }

    class EventTime {
    }
}
