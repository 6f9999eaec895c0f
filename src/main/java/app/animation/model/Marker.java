/*
 * Records a named span of an animation timeline as a start frame and a length in frames; the
 * constructor takes the start before the duration.
 */
package app.animation.model;

public class Marker {
    public final String name;
    public final float durationFrames;
    public final float startFrame;

    public Marker(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.durationFrames = durationFrames;
        this.startFrame = startFrame;
    }
}
