/*
 * Exercises MediaUtils helpers, one ParamValidator constant and ForwardingImage under Robolectric
 * with a plain Application. The single test works through argument and state checks, ASCII case
 * helpers, codec-string builders, start-code detection, range helpers and the SDK level. It then
 * wraps a FakeFrame in an anonymous ForwardingImage to check that size and crop reads pass through
 * to the frame. It also checks that close reaches both the frame and the registered listener
 * exactly once.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.media.Image;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntProgression;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaHelpersTest {

    @Test
    public void mediaUtilsChecksAndForwardingImage() {
        // The upper bound is inclusive: 5 in [0, 5] comes back unchanged, while 6 fails with a
        // message naming the parameter and the side it overflows.
        assertEquals(5, MediaUtils.checkInRange(5, 0, 5, "index"));
        IllegalArgumentException high = assertThrows(IllegalArgumentException.class, () -> MediaUtils.checkInRange(6, 0, 5, "index"));
        assertEquals("index is out of range of [0, 5] (too high)", high.getMessage());
        assertThrows(IllegalArgumentException.class, () -> MediaUtils.checkNonNegative(-1));
        assertEquals("busy", assertThrows(IllegalStateException.class, () -> MediaUtils.checkState(false, "busy")).getMessage());
        // With a null message the exception text is the string "null", not an empty or custom
        // message.
        assertEquals("null", assertThrows(NullPointerException.class, () -> MediaUtils.requireNonNull(null, null)).getMessage());
        // Robolectric runs the test body on its main looper thread, so this check returns without
        // throwing.
        MediaUtils.checkMainThread();
        assertTrue(MediaUtils.equalsIgnoreAsciiCase("Quiet", "qUIET"));
        // '@' and '`' differ only in the ASCII bit that case folding flips, but they are not
        // letters, so they must not compare equal.
        assertFalse(MediaUtils.equalsIgnoreAsciiCase("@", "`"));
        String upper = "ABC1";
        // A string with no lowercase ASCII letters comes back as the very same instance, and a
        // non-ASCII letter such as 'Ç' keeps its case.
        assertSame(upper, MediaUtils.toUpperAscii(upper));
        assertEquals("ABÇ", MediaUtils.toUpperAscii("abÇ"));
        assertEquals("abc", MediaUtils.toLowerAscii("aBC"));
        // The trailing zero constraint bytes are dropped, leaving only "90"; the flag true gives
        // "H", and 120 is written in decimal after it.
        assertEquals("hvc1.A1.60000000.H120.90", MediaUtils.buildHevcCodecString(1, true, 1, 0x60000000, new int[]{0x90, 0, 0, 0, 0, 0}, 120));
        // Each of 0x64, 0 and 0x1F is written as two uppercase hex digits, giving "64", "00" and
        // "1F".
        assertEquals("avc1.64001F", MediaUtils.buildAvcCodecString(0x64, 0, 0x1F));
        // The same 0, 0, 0, 1 bytes fail when they end the array at offset 0, but pass at offset 1
        // when another byte follows them.
        assertFalse(MediaUtils.startsWithStartCode(new byte[]{0, 0, 0, 1}, 0));
        assertTrue(MediaUtils.startsWithStartCode(new byte[]{9, 0, 0, 0, 1, 7}, 1));
        assertEquals(10, MediaUtils.coerceIn(12, 0, 10));
        // A minimum above the maximum is rejected rather than clamped.
        assertThrows(IllegalArgumentException.class, () -> MediaUtils.coerceIn(1, 5, 4));
        // Re-stepping the 10-down-to-1 progression by 3 keeps the downward direction, so the step
        // is -3 and it visits 10, 7, 4, 1, ending on 1.
        IntProgression down = MediaUtils.withStep(IntProgression.Companion.fromClosedRange(10, 1, -1), 3);
        assertEquals(-3, down.getStep());
        assertEquals(1, down.getLast());
        // The end is exclusive, so an end of Integer.MIN_VALUE must give an empty range; taking
        // one off it must not wrap round into a huge range. Likewise until(0, 5) stops at 4.
        assertTrue(MediaUtils.until(0, Integer.MIN_VALUE).isEmpty());
        assertEquals(4, MediaUtils.until(0, 5).getLast());
        assertEquals(android.os.Build.VERSION.SDK_INT, MediaUtils.instance.getSdkLevel());

        // This constant's apply answers null for any string.
        assertNull(ParamValidator.VALIDATOR_1.apply("anything"));
        assertTrue(ParamValidator.VALIDATOR_1.fromBundle(new android.os.Bundle()) instanceof com.applovin.exoplayer2.ac_2);

        FakeFrame frame = new FakeFrame();
        ForwardingImage image = new ForwardingImage(frame) {
        };
        List<ImageFrame> closed = new ArrayList<>();
        // The same listener object is registered twice below.
        ForwardingImage.OnCloseListener listener = closed::add;
        image.addListener(listener);
        image.addListener(listener);
        assertEquals(640, image.getWidth());
        assertEquals(480, image.getHeight());
        assertSame(frame.crop, image.getCropRect());
        image.close();
        assertTrue(frame.closed);
        // Only one close event arrives although the listener was added twice, so a repeated
        // registration adds no second call.
        assertEquals(1, closed.size());
        // The listener receives the wrapping image, not the inner frame.
        assertSame(image, closed.get(0));
    }

    /**
     * An ImageFrame with a fixed 640 by 480 size and crop rectangle; close only sets the flag the
     * test reads afterwards.
     */
    private static final class FakeFrame implements ImageFrame {
        final Rect crop = new Rect(0, 0, 640, 480);
        boolean closed;

        public int getFormat() {
            return 35;
        }

        public int getHeight() {
            return 480;
        }

        public int getWidth() {
            return 640;
        }

        public FrameInfo getImageInfo() {
            return null;
        }

        public Plane[] getPlanes() {
            return new Plane[0];
        }

        public void close() {
            closed = true;
        }

        public Image getImage() {
            return null;
        }

        public Rect getCropRect() {
            return crop;
        }
    }
}
