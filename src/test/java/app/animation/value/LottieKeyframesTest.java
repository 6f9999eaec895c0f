/*
 * Robolectric tests of animation pieces. Keyframes must map frames to composition progress, and a
 * value callback must return its fixed value and keep the ends it was given. The composition cache
 * must hold twenty entries, and font characters must hash as the Lottie class does. Warnings must
 * be logged once per message, and the table interpolator must blend entries. Utils must trim
 * paths, read matrix scale, resize bitmaps and close quietly.
 */
package app.animation.value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import app.animation.LottieLog;
import app.animation.Utils;
import app.animation.interpolator.TableInterpolator;
import app.animation.model.CompositionCache;
import app.animation.model.FontCharacter;

import com.airbnb.lottie.LottieComposition;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

// A plain Application: these library pieces need no app start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LottieKeyframesTest {

    /**
     * Builds a 100 by 100 composition at 30 frames per second with the given frame range and empty
     * layers, assets, fonts and markers.
     */
    private static LottieComposition composition(float startFrame, float endFrame) {
        LottieComposition composition = new LottieComposition();
        composition.init(new Rect(0, 0, 100, 100), startFrame, endFrame, 30f, new ArrayList<>(), new LongSparseArray<>(),
                new HashMap<>(), new HashMap<>(), new SparseArrayCompat<>(), new HashMap<>(), new ArrayList<>());
        return composition;
    }

    @Test
    public void keyframeCoversItsShareOfTheComposition() {
        LottieComposition composition = composition(10f, 130f);
        // Frames 40 to 70 in a composition running from 10 to 130, which is 120 frames. Start
        // progress is (40 − 10) / 120 = 0.25, and end progress is 0.25 + 30 / 120 = 0.5.
        Keyframe<Float> keyframe = new Keyframe<>(composition, 0f, 1f, new LinearInterpolator(), 40f, 70f);

        assertEquals(0.25f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(0.5f, keyframe.getEndProgress(), 1e-6f);
        // The range includes its start and excludes its end.
        assertTrue(keyframe.containsProgress(0.25f));
        assertFalse(keyframe.containsProgress(0.5f));
        // With an interpolator the keyframe is not static. The single-value keyframe below is
        // static.
        assertFalse(keyframe.isStatic());
        // A null end frame makes the keyframe run to the end, progress 1.
        assertEquals(1f, new Keyframe<>(composition, 0f, 1f, null, 40f, null).getEndProgress(), 0f);

        Keyframe<String> fixed = new Keyframe<>("still");
        assertTrue(fixed.isStatic());
        // A single-value keyframe covers progress from 0 up to but not including 1.
        assertTrue(fixed.containsProgress(0f));
        assertFalse(fixed.containsProgress(1f));
    }

    @Test
    public void valueCallbackAnswersItsValueAndKeepsTheEnds() {
        ValueCallback<String> callback = new ValueCallback<>("fixed");
        // The answer ignores the frames, progress and values it is given, but the start and end
        // values are recorded in valueHolder.
        assertEquals("fixed", callback.getValue(0.1f, 0.2f, "from", "to", 0f, 10f, 30f));
        assertEquals("from", callback.valueHolder.startValue);
        assertEquals("to", callback.valueHolder.endValue);
    }

    @Test
    public void compositionCacheKeepsTheLastTwenty() {
        // The cache is a shared singleton, so it is emptied first to keep other tests from
        // changing the count.
        CompositionCache.instance.cache.evictAll();
        LottieComposition first = composition(0f, 10f);
        CompositionCache.instance.cache.put("0", first);
        // Twenty more puts make 21 entries, so the oldest, key 0, is evicted and the size stays at
        // 20.
        for (int i = 1; i <= 20; i++) {
            CompositionCache.instance.cache.put(String.valueOf(i), composition(0f, 10f));
        }
        assertEquals(20, CompositionCache.instance.cache.size());
        assertNull(CompositionCache.instance.cache.get("0"));
        // A get returns the stored composition itself, the same object each time.
        assertSame(CompositionCache.instance.cache.get("20"), CompositionCache.instance.cache.get("20"));
    }

    @Test
    public void fontCharacterHashesLikeLottie() {
        FontCharacter character = new FontCharacter(new ArrayList<>(), 'A', 12, 7, "Bold", "Roboto");
        // The hash must equal Lottie's hashFor of the character, family and style. The size 12 and
        // width 7 therefore do not enter it.
        assertEquals(com.airbnb.lottie.model.FontCharacter.hashFor('A', "Roboto", "Bold"), character.hashCode());
    }

    @Test
    public void warningIsLoggedOnce() {
        ShadowLog.clear();
        LottieLog.warn("missing font");
        // The same message again, now with a throwable, is not logged a second time.
        LottieLog.warnWithThrowable("missing font", new IllegalStateException());
        // A new message through the logger is logged, making two entries in all under the LOTTIE
        // tag.
        LottieLog.logger.warning("bad image");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LOTTIE");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("missing font", logs.get(0).msg);
        assertEquals("bad image", logs.get(1).msg);
    }

    @Test
    public void tableInterpolatorBlendsNeighbouringEntries() {
        // Five values give a step of 1 / (5 − 1) = 0.25 between entries.
        TableInterpolator interpolator = new TableInterpolator(new float[]{0f, 0.2f, 0.6f, 1f, 1f}) {};
        assertEquals(0.25f, interpolator.step, 0f);
        // 0.375 lies halfway between entries 1 and 2, which sit at 0.25 and 0.5. The result is
        // halfway between 0.2 and 0.6, which is 0.4.
        assertEquals(0.4f, interpolator.getInterpolation(0.375f), 1e-6f);
        // 0.9 falls between 0.75 and 1, where both entries are 1.
        assertEquals(1f, interpolator.getInterpolation(0.9f), 1e-6f);
        // Input below 0 gives the first value, and input above 1 gives the last.
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
        assertEquals(1f, interpolator.getInterpolation(2f), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void utilsTrimPathsScaleAndResize() {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        Utils.applyTrimPath(path, 0.2f, 0.5f, 0f);
        assertEquals(30f, new PathMeasure(path, false).getLength(), 0.5f);
        // Start 0 with end 1 leaves the path as it is, still 30 long.
        Utils.applyTrimPath(path, 0f, 1f, 0f);
        assertEquals(30f, new PathMeasure(path, false).getLength(), 0.5f);

        Matrix matrix = new Matrix();
        matrix.setScale(2f, 2f);
        matrix.postTranslate(40f, 5f);
        // Translation does not affect the scale, which is 2 from setScale.
        assertEquals(2f, Utils.getMatrixScale(matrix), 1e-4f);

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Asking for the bitmap's own size returns that same bitmap.
        assertSame(bitmap, Utils.resizeBitmap(bitmap, 4, 4));
        Bitmap resized = Utils.resizeBitmap(bitmap, 2, 3);
        assertNotSame(bitmap, resized);
        assertEquals(3, resized.getHeight());
        // A real resize recycles the source bitmap, so callers must not use it afterwards.
        assertTrue(bitmap.isRecycled());

        // The IOException thrown by close is swallowed.
        Utils.closeQuietly(() -> {
            throw new IOException("ignored");
        });
        Closeable none = null;
        // A null Closeable is accepted without throwing.
        Utils.closeQuietly(none);
    }
}
