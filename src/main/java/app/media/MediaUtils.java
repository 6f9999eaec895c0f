/*
 * Static helpers for media code: argument and state checks that throw standard exceptions,
 * ASCII-only case folding and comparison, HEVC and AVC codec string builders, a start-code prefix
 * test, and numeric clamping and Kotlin range helpers. The only instance method defined is
 * getSdkLevel, and a shared instance serves callers that need an object rather than static calls.
 */
package app.media;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import hc.Provider;

import java.util.Locale;

import qc.SdkFlags;

public class MediaUtils implements Provider, pf.Handler, wc.ValueSupplier {

    public static final byte[] startCode = {0, 0, 0, 1};
    /**
     * Indexed by the HEVC general profile space, 0 to 3; any other value makes
     * buildHevcCodecString throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] profileSpaces = {"", "A", "B", "C"};
    public static final MediaUtils instance = new MediaUtils();

    public MediaUtils() {
    }

    public MediaUtils(t4.Config config, t4.Store store, t4.Dispatcher dispatcher) {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Bounds are inclusive; checkInRange(5, 0, 3, "n") fails with "n is out of range of [0, 3]
     * (too high)". Locale.US keeps the digits ASCII whatever the device locale.
     */
    public static int checkInRange(int value, int lower, int upper, String valueName) {
        if (value < lower) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, lower, upper));
        }
        if (value > upper) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, lower, upper));
        }
        return value;
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegativeMessage(int value, String errorMessage) {
        if (value < 0) {
            throw new IllegalArgumentException(errorMessage);
        }
        return value;
    }

    public static void checkMainThread() {
        checkState(isOnMainThread(), "Not in application's main thread");
    }

    public static Object requireNonNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * The first argument's length is read before the identity check, so it must be non-null even
     * when both arguments are the same object.
     */
    public static boolean equalsIgnoreAsciiCase(CharSequence charSequence, CharSequence charSequence2) {
        int length = charSequence.length();
        if (charSequence == charSequence2) {
            return true;
        }
        if ((length != charSequence2.length())) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            char a = charSequence.charAt(i);
            char b = charSequence2.charAt(i);
            if (a != b) {
                // OR with 0x20 folds an ASCII capital to lowercase, and subtracting 'a' maps a to
                // z onto 0 to 25; char arithmetic is unsigned, so anything below 'a' wraps far
                // past 25. Example: 'A' and 'a' both give 0 and match, while '@' gives 0xFFFF and
                // fails.
                char a1 = (char) ((a | ' ') - 'a');
                if (a1 >= 26 || a1 != ((char) ((b | ' ') - 'a'))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the same String when it has no lowercase ASCII letter; otherwise copies once from
     * the first such letter and XORs the 0x20 bit, so 'q' (0x71) becomes 'Q' (0x51). Non-ASCII
     * characters are left as they are.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] charArray = str.toCharArray();
                for (int j = i; j < length; j++) {
                    char c2 = charArray[j];
                    if (c2 >= 'a' && c2 <= 'z') {
                        charArray[j] = (char) (c2 ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirror of toUpperAscii: only A to Z are flipped, and the input is returned unchanged when
     * none occur.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] charArray = str.toCharArray();
                for (int j = i; j < length; j++) {
                    char c2 = charArray[j];
                    if (c2 >= 'A' && c2 <= 'Z') {
                        charArray[j] = (char) (c2 ^ 32);
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Compares threads directly, whereas isMainLooperThread compares loopers and is false on any
     * thread without a prepared looper.
     */
    public static boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static String buildHevcCodecString(int generalProfileSpace, boolean generalTierFlag, int generalProfileIdc, int generalProfileCompatibilityFlags, int[] constraintBytes, int generalLevelIdc) {

        StringBuilder sb = new StringBuilder(
                media.TextFormat.format(
                        "hvc1.%s%d.%X.%c%d",
                        profileSpaces[generalProfileSpace],
                        generalProfileIdc,
                        generalProfileCompatibilityFlags,
                        generalTierFlag ? 'H' : 'L',
                        generalLevelIdc));

        // Trailing zero constraint bytes are dropped but interior zeros kept: {0x90, 0, 0x10, 0,
        // 0, 0} appends ".90.00.10", and an all-zero array appends nothing.
        int nzCount = constraintBytes.length;
        while (nzCount > 0 && constraintBytes[nzCount - 1] == 0) {
            nzCount--;
        }

        for (int i = 0; i < nzCount; i++) {
            sb.append(String.format(".%02X", constraintBytes[i]));
        }
        return sb.toString();
    }

    /**
     * Each argument becomes two uppercase hex digits, e.g. (100, 0, 31) gives "avc1.64001F".
     */
    public static String buildAvcCodecString(int profilesIdc, int profilesIop, int level) {
        return String.format("avc1.%02X%02X%02X", profilesIdc, profilesIop, level);
    }

    /**
     * Needs strictly more than four bytes after offset, so a buffer holding exactly the four
     * start-code bytes at offset 0 returns false; an offset past the end also returns false.
     */
    public static boolean startsWithStartCode(byte[] bytes, int offset) {
        if ((bytes.length - offset) <= startCode.length) {
            return false;
        }
        for (int i = 0; i < startCode.length; i++) {
            if (bytes[offset + i] != startCode[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object getSdkLevel() {
        // Casts the level to int; the result is autoboxed to Integer to fit the Object return
        // type.
        return (int) SdkFlags.instance.get().level();
    }

    public static final void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static final boolean isMainLooperThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final float coerceAtLeast(float value, float minimumValue) {
        return (value < minimumValue) ? minimumValue : value;
    }

    public static final float coerceAtMost(float value, float maximumValue) {
        return (value > maximumValue) ? maximumValue : value;
    }

    public static final long coerceAtMost(long value, long maximumValue) {
        return (value > maximumValue) ? maximumValue : value;
    }

    public static final int coerceIn(int value, int minimumValue, int maximumValue) {
        // A range with minimum above maximum throws; equal bounds return that bound. Example:
        // coerceIn(7, 0, 5) is 5 and coerceIn(-2, 0, 5) is 0.
        if (minimumValue <= maximumValue) {
            return (value < minimumValue) ? minimumValue : (value > maximumValue) ? maximumValue : value;
        } else {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
    }

    public static final float coerceIn(float value, float minimumValue, float maximumValue) {
        // Written as !(min > max) so NaN bounds do not throw; a NaN value fails both comparisons
        // and is returned unchanged.
        if (!(minimumValue > maximumValue)) {
            return (value < minimumValue) ? minimumValue : (value > maximumValue) ? maximumValue : value;
        } else {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
    }

    public static final double coerceIn(double value, double minimumValue, double maximumValue) {
        if (!(minimumValue > maximumValue)) {
            return (value < minimumValue) ? minimumValue : (value > maximumValue) ? maximumValue : value;
        } else {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
    }

    public static final kotlin.ranges.IntProgression withStep(kotlin.ranges.IntProgression range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }

        int start = range.getFirst();
        int end = range.getLast();
        // Keeps the direction of the original progression: 10 downTo 1 with step 3 becomes
        // fromClosedRange(10, 1, -3), giving 10, 7, 4, 1. fromClosedRange also trims the last
        // element, so 1..10 with step 4 ends at 9.
        int signedStep = range.getStep() <= 0 ? -step : step;
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(start, end, signedStep);
    }

    public static final kotlin.ranges.IntRange until(int from, int to) {
        // to - 1 would overflow at Integer.MIN_VALUE, so that case returns the empty range;
        // otherwise until(0, 3) is 0..2.
        if (to <= Integer.MIN_VALUE) {
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        } else {
            return new kotlin.ranges.IntRange(from, to - 1);
        }
    }
}
