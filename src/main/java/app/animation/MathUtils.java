/*
 * Small numeric and geometry helpers for the animation code: a floor modulo on truncated values,
 * clamping, interpolation and point addition, plus a key-path step that appends a resolved path
 * when a content's name matches.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import app.animation.model.KeyPath;
import com.airbnb.lottie.animation.content.KeyPathElementContent;

public class MathUtils {
    public static PointF tmpPoint = new PointF();


    /** Floor modulo of the integer parts of both values. */
    public static int modulo(float a, float b) {
        int divisor = (int) b;
        int dividend = (int) a;
        int quotient = dividend / divisor;
        // Integer division truncates toward zero, so when the signs differ and there is a
        // remainder the quotient is lowered by one. For example, modulo(-7, 3) gives quotient -2,
        // which becomes -3, so the result is -7 + 9 = 2. A b between -1 and 1 truncates to 0 and
        // throws ArithmeticException.
        if ((dividend ^ divisor) < 0 && quotient * divisor != dividend) {
            quotient--;
        }
        return dividend - (divisor * quotient);
    }

    public static PointF addPoints(PointF point1, PointF point2) {
        return new PointF(point1.x + point2.x, point1.y + point2.y);
    }

    public static float clampFloat(float num, float min, float max) {
        return Math.max(min, Math.min(max, num));
    }

    public static int clampInt(int num, int min, int max) {
        return Math.max(min, Math.min(max, num));
    }

    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }


    public static void addKeyPathIfMatches(KeyPath keyPath, int depth, List<KeyPath> list, KeyPath currentPartialKeyPath, KeyPathElementContent content) {
        if (!keyPath.matchesWithSkip(content.getName(), depth)) {
            return;
        }
        // The partial path is extended with the content's name and resolved to that content before
        // it is appended. Nothing is added when the name does not match at this depth.
        list.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
    }
}
