// Stands in for ExoPlayer's Player (not served here): keeps the track selection
// parameters it is given.
package app.args;

import app.media.tracks.TrackParameters;

public class Player {
    public TrackParameters parameters = new TrackParameters();

    public TrackParameters getTrackSelectionParameters() {
        return parameters;
    }

    public void setTrackSelectionParameters(TrackParameters parameters) {
        this.parameters = parameters;
    }
}
