/*
 * Describes one keyframe segment of an animated value: a start and end value, an optional
 * interpolator, and a frame range that is turned into fractions of a LottieComposition's length.
 * getStartProgress and getEndProgress compute those fractions lazily and cache them.
 * containsProgress tests a progress against the half-open range they give. A keyframe built from a
 * single value has no composition, so it spans 0 to 1 and counts as static.
 */
package app.animation.value;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;
    public final float startFrame;
    /**
     * May stay null, which makes the end progress 1. Changing it after getEndProgress has run has
     * no effect, because the result is cached.
     */
    public Float endFrame;
    public final Interpolator interpolator;
    public final T startValue;
    public T endValue;

    public float startProgress = -3.9876458E06F;
    public float endProgress = -3.9876458E06F;

    public int startAlpha = 784923401;
    public int endAlpha = 784923401;

    // Float.MIN_VALUE marks a progress that has not been computed yet.
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;

    public PointF cpStartPoint = null;
    public PointF cpEndPoint = null;


    public Keyframe(
            LottieComposition composition,
            T startValue, T endValue, Interpolator interpolator,
            float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe with no composition and no interpolator, so isStatic is true and the
     * progress range is 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open, so a progress exactly equal to the end progress is outside this
        // keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // Example: a composition starting at frame 10 and 100 frames long, with startFrame 35,
            // gives (35 - 10) / 100 = 0.25. A zero duration yields infinity or NaN rather than an
            // exception.
            cachedStartProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return cachedStartProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Continuing the example, endFrame 85 adds (85 - 35) / 100 = 0.5, so the end
                // progress is 0.25 + 0.5 = 0.75.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                cachedEndProgress = startProgress + durationProgress;
            }
        }
        return cachedEndProgress;
    }


    public boolean isStatic() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

}
