// Stands in for ExoPlayer's TrackSelectionParameters (not served here).
package app.media.tracks;

public class TrackParameters {
}
