/*
 * Drawing helpers for trimming paths, measuring matrix scale, resizing bitmaps, saving canvas
 * layers and caching the display density. The static PathMeasure, Path and float array fields are
 * scratch buffers that every call reuses, so each call overwrites what the previous one left in
 * them.
 */
package app.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

import com.airbnb.lottie.L;

public final class Utils {
    public static final PathMeasure pathMeasure = new PathMeasure();
    public static final Path segmentPath = new Path();
    public static final Path extraPath = new Path();
    public static final float[] matrixPoints = new float[4];
    public static final float SQRT_2 = (float) (Math.sqrt(2.0) / 2.0);
    public static float density = -1.0f;


    /**
     * Trims 'path' to the part between 'start' and 'end' (fractions of its length),
     * shifted by 'offset'. The path stays unchanged when nothing needs trimming.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // A start of 1 with an end of 0 leaves the path untouched.
        if (start == 1f && end == 0f) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // Paths shorter than one unit, and spans within 0.01 of the full length, are left as they
        // are.
        if (length < 1f || Math.abs(end - start - 1) < 0.01) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        float start2 = length * start;
        float end2 = length * end;
        // Worked example with length 100, start 0.2, end 0.5 and offset 0.9: start2 is 20, end2 is
        // 50, min is 110 and max is 140. Both are past the length, so they wrap to 10 and 40.
        float min = Math.min(start2, end2) + (length * offset);
        float max = Math.max(start2, end2) + (length * offset);
        if (min >= length && max >= length) {
            // modulo works on truncated ints, so any fractional part of min or max is dropped when
            // it wraps.
            min = MathUtils.modulo(min, length);
            max = MathUtils.modulo(max, length);
        }
        if (min < 0) {
            min = MathUtils.modulo(min, length);
        }
        if (max < 0) {
            max = MathUtils.modulo(max, length);
        }
        // An empty span clears the path completely.
        if (min == max) {
            path.reset();
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        if (min >= max) {
            // When the wrapped span crosses the path's start, for example min 90 and max 10, min
            // becomes -10. The segment from 0 to 10 is then taken here, and the segment from 90 to
            // 100 is added below.
            min -= length;
        }
        segmentPath.reset();
        pathMeasure.getSegment(min, max, segmentPath, true);
        // With offset 0.6 in the earlier example, min is 80 and max is 110. The segment is taken
        // from 80 to the end, and this branch adds the segment from 0 to 10.
        if (max > length) {
            extraPath.reset();
            pathMeasure.getSegment(0, max % length, extraPath, true);
            segmentPath.addPath(extraPath);
        } else if (min < 0) {
            extraPath.reset();
            pathMeasure.getSegment(min + length, length, extraPath, true);
            segmentPath.addPath(extraPath);
        }

        path.set(segmentPath);
        L.endSection("applyTrimPathIfNeeded");
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored. Runtime exceptions from close propagate, and checked
        // exceptions are swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDensity() {
        // -1 marks the value as not yet read, so the system density is looked up once and then
        // cached.
        if (density == -1f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Maps the segment from (0,0) to (√2/2, √2/2), whose length is 1, and returns the mapped
     * length. A uniform scale of 2 maps it to (√2, √2) and returns 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        matrixPoints[0] = 0.0f;
        matrixPoints[1] = 0.0f;
        matrixPoints[2] = SQRT_2;
        matrixPoints[3] = SQRT_2;
        matrix.mapPoints(matrixPoints);
        return (float) Math.hypot(matrixPoints[2] - matrixPoints[0], matrixPoints[3] - matrixPoints[1]);
    }

    /**
     * Takes a bitmap and resizes it to the destination width and height.
     * If bitmap already has target width and height, it will be returned as is.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int destWidth, int destHeight) {
        if (bitmap.getWidth() == destWidth && bitmap.getHeight() == destHeight) {
            return bitmap;
        }
        // Once the scaled copy exists, the input bitmap is recycled, so callers must use only the
        // returned bitmap.
        Bitmap result = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, /*filter=*/ true);
        bitmap.recycle();
        return result;
    }

    public static void saveLayerCompat(Canvas canvas, RectF rect, Paint paint, int saveFlags) {
        // Below API 23 the flags overload is used. From API 23 on, saveFlags is ignored.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rect, paint, saveFlags);
        } else {
            canvas.saveLayer(rect, paint);
        }
        L.endSection("Utils#saveLayer");
    }

}
