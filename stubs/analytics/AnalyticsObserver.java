// Stands in for ExoPlayer's AnalyticsListener (not served here): told of a playback event at its
// event time.
package analytics;

public interface AnalyticsObserver {

    void onPlaybackEvent(EventTime eventTime);

    class EventTime {
    }
}
