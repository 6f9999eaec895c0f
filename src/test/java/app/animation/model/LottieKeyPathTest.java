/*
 * Robolectric tests of the key path helpers. addKeyPathIfMatches must record a resolved copy only
 * when the content matches. KeyPath's matching methods must handle names, wildcards, globstars and
 * container names. MathUtils' modulo, lerp, clamps and point sum must give the asserted numbers.
 */
package app.animation.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;

import app.animation.MathUtils;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these library pieces need no app start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LottieKeyPathTest {

    @Test
    public void keyPathResolvesMatchingContent() {
        // Only the name matters in these checks. The other methods are left empty.
        KeyPathElementContent fill = new KeyPathElementContent() {
            public String getName() {
                return "Fill";
            }

            public void setContents(List<Content> before, List<Content> after) {}

            public void resolveKeyPath(com.airbnb.lottie.model.KeyPath keyPath, int depth,
                    List<com.airbnb.lottie.model.KeyPath> found, com.airbnb.lottie.model.KeyPath partial) {}

            public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {}
        };
        // The path built so far, holding Layer. A match must extend a copy of it and leave it
        // unchanged.
        KeyPath partial = new KeyPath("Layer");
        List<KeyPath> found = new ArrayList<>();

        // Depth 1 compares Fill against each path's second key. The * in the first path matches
        // any name, while Stroke in the second does not, so only the first call adds an entry.
        MathUtils.addKeyPathIfMatches(new KeyPath("Layer", "*"), 1, found, partial, fill);
        MathUtils.addKeyPathIfMatches(new KeyPath("Layer", "Stroke"), 1, found, partial, fill);

        assertEquals(1, found.size());
        assertEquals(Arrays.asList("Layer", "Fill"), found.get(0).keys);
        assertSame(fill, found.get(0).resolved);
        // toString shows the keys and whether a content has been resolved.
        assertEquals("KeyPath{keys=[Layer, Fill],resolved=true}", found.get(0).toString());
        // partial still holds only Layer and no content, so the recorded path was a copy.
        assertEquals(Arrays.asList("Layer"), partial.keys);
        assertNull(partial.resolved);
    }

    @Test
    public void wildcardsGlobstarsAndContainersMatch() {
        KeyPath path = new KeyPath("Layer", "**", "Fill");
        // __container matches at any depth, even 7, past the three keys.
        assertTrue(path.matches("__container", 7));
        // At depth 1 the key is the globstar, which matches any name.
        assertTrue(path.matches("Anything", 1));
        // At depth 0 the key is Layer, so Other fails.
        assertFalse(path.matches("Other", 0));
        // Depth 3 is past the last key, so even Fill fails.
        assertFalse(path.matches("Fill", 3));
        // A container advances by 0. Layer at depth 0 advances by 1. Fill at depth 1 advances by
        // 2, because it matches the key after the globstar and skips both.
        assertEquals(0, path.nextMatchType("__container", 1));
        assertEquals(1, path.nextMatchType("Layer", 0));
        assertEquals(2, path.nextMatchType("Fill", 1));
        // These cases show matchesWithSkip is true only where the name can end the whole path.
        // Fill after the globstar does, Group does not, and Layer at depth 0 does not either.
        assertTrue(path.matchesWithSkip("Fill", 1));
        assertFalse(path.matchesWithSkip("Group", 1));
        assertTrue(path.matchesWithSkip("Fill", 2));
        assertFalse(path.matchesWithSkip("Layer", 0));
        // Propagation goes on into Group under the globstar but stops at Fill, the last key.
        assertTrue(path.shouldPropagate("Group", 1));
        assertFalse(path.shouldPropagate("Fill", 2));

        // With the globstar last, Layer already ends the path, and any deeper name is covered.
        KeyPath trailing = new KeyPath("Layer", "**");
        assertTrue(trailing.matchesWithSkip("Layer", 0));
        assertTrue(trailing.matchesWithSkip("Deep", 1));
        // A final * lets any single name at depth 1 end the path.
        assertTrue(new KeyPath("Layer", "*").matchesWithSkip("Group", 1));
    }

    @Test
    public void mathHelpers() {
        // The result takes the divisor's sign: -7 mod 3 is 2, 7 mod -3 is -2, and 7 mod 3 is 1.
        assertEquals(2, MathUtils.modulo(-7, 3));
        assertEquals(-2, MathUtils.modulo(7, -3));
        assertEquals(1, MathUtils.modulo(7, 3));
        assertThrows(ArithmeticException.class, () -> MathUtils.modulo(5, 0.5f));
        // lerp from 2 to 10 at 0.25 gives 2 + 8 × 0.25 = 4.
        assertEquals(4f, MathUtils.lerp(2f, 10f, 0.25f), 0f);
        // 3 clamped to 0..1 gives 1, and -5 clamped to -2..4 gives -2.
        assertEquals(1f, MathUtils.clampFloat(3f, 0f, 1f), 0f);
        assertEquals(-2, MathUtils.clampInt(-5, -2, 4));
        PointF sum = MathUtils.addPoints(new PointF(1, 2), new PointF(3, 4));
        assertEquals(new PointF(4, 6), sum);
    }
}
