/*
 * Mutable holder for a keyframe's start and end values.
 */
package app.animation.value;

public class KeyframeValues<T> {
    public T startValue;
    public T endValue;
}
