package app.animation.value;

/**
 * Always returns the fixed value it holds. Progress and frame arguments are ignored, and only the
 * start and end values are kept in valueHolder.
 */
public class ValueCallback<T> {
    public T value;
    public final KeyframeValues<T> valueHolder = new KeyframeValues<>();

    /**
     * Records the given start and end values in the value holder and returns the fixed value
     * this callback was created with.
     */
    public final T getValue(float linearKeyframeProgress, float interpolatedKeyframeProgress, T startValue, T endValue, float startFrame, float endFrame, float frameRate) {
        valueHolder.startValue = startValue;
        valueHolder.endValue = endValue;
        return value;
    }

    public ValueCallback(T value) {
        this.value = value;
    }
}
