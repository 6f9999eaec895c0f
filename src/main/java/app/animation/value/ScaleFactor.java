/*
 * Mutable pair of horizontal and vertical scale factors. The no-argument form is unscaled (1, 1),
 * and toString prints, for example, 2.0x0.5.
 */
package app.animation.value;

public class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor() {
        scaleX = 1;
        scaleY = 1;
    }

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
