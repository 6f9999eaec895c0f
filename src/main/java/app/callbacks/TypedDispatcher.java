/*
 * Gathers many single-method interfaces into one class, whose shared instances are the static
 * constants built with fixed kind codes. restoreFromBundle rebuilds either a media timeline or a
 * subtitle cue from a Bundle. isValid tests a list for emptiness, and validate applies a per-kind
 * range check to a boxed number or a string. The remaining methods ignore the kind: the extractor
 * factories return an MP3 extractor or defer to library helpers, apply yields Boolean.TRUE, and
 * the JSON and bundle readers forward to static parsers.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import com.applovin.exoplayer2.an;

import androidx.core.app.BundleCompat;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance per kind. kind selects the branch in restoreFromBundle, isValid and validate, and the other
 * methods ignore it.
 */
public final class TypedDispatcher implements androidx.arch.core.util.Function, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, app.args.BundleValue.Deserializer, com.google.android.exoplayer2.drm.f_2.b_2, media.ExtractorsFactory, cf.a_2.a_3, validation.Flagged, validation.Validatable {
    public static final TypedDispatcher NON_NEGATIVE_DEFAULT;
    public static final TypedDispatcher NON_NEGATIVE_INTEGER;
    public static final TypedDispatcher NON_NEGATIVE_LONG;
    public static final TypedDispatcher NON_EMPTY_LIST;
    public static final TypedDispatcher NON_EMPTY_SEQUENCE;
    public static final TypedDispatcher NON_NULL;
    public static final TypedDispatcher ALWAYS;
    public static final TypedDispatcher NON_EMPTY_STRING;
    public static final TypedDispatcher NON_BLANK_STRING;
    public static final TypedDispatcher NON_NEGATIVE_TIMESTAMP;
    public static final TypedDispatcher NON_EMPTY_JSON_LIST;
    public static final TypedDispatcher NON_EMPTY_ARRAY;
    public static final TypedDispatcher UNIT_INTERVAL;
    public static final TypedDispatcher NON_NEGATIVE_DURATION;
    public static final TypedDispatcher PERCENTAGE;
    public static final TypedDispatcher NON_EMPTY_BOOLEAN_LIST;
    public static final TypedDispatcher NON_EMPTY_FLOAT_LIST;
    public static final TypedDispatcher NON_EMPTY_INT_LIST;
    public static final TypedDispatcher NON_EMPTY_LONG_LIST;
    public static final TypedDispatcher NON_EMPTY_DOUBLE_LIST;
    public static final TypedDispatcher NON_NEGATIVE_DOUBLE;
    public static final TypedDispatcher NON_NEGATIVE_LONG_C;
    public static final TypedDispatcher NON_NEGATIVE_LONG_D;
    public static final TypedDispatcher POSITIVE_DOUBLE;

    static {
        // Kinds 0, 1, 2, 4, 5 and 6 match no case in any switch. Each of them therefore decodes a
        // Cue, accepts any non-empty list, and in validate requires a Double strictly above 0.0.
        NON_NEGATIVE_DEFAULT = new TypedDispatcher(0);
        NON_NEGATIVE_INTEGER = new TypedDispatcher(1);
        NON_NEGATIVE_LONG = new TypedDispatcher(2);
        NON_EMPTY_LIST = new TypedDispatcher(4);
        NON_EMPTY_SEQUENCE = new TypedDispatcher(5);
        NON_NULL = new TypedDispatcher(6);
        ALWAYS = new TypedDispatcher(8);
        NON_EMPTY_STRING = new TypedDispatcher(9);
        NON_BLANK_STRING = new TypedDispatcher(10);
        NON_NEGATIVE_TIMESTAMP = new TypedDispatcher(11);
        NON_EMPTY_JSON_LIST = new TypedDispatcher(12);
        NON_EMPTY_ARRAY = new TypedDispatcher(13);
        UNIT_INTERVAL = new TypedDispatcher(15);
        NON_NEGATIVE_DURATION = new TypedDispatcher(16);
        PERCENTAGE = new TypedDispatcher(17);
        NON_EMPTY_BOOLEAN_LIST = new TypedDispatcher(19);
        NON_EMPTY_FLOAT_LIST = new TypedDispatcher(20);
        NON_EMPTY_INT_LIST = new TypedDispatcher(21);
        NON_EMPTY_LONG_LIST = new TypedDispatcher(22);
        NON_EMPTY_DOUBLE_LIST = new TypedDispatcher(24);
        NON_NEGATIVE_DOUBLE = new TypedDispatcher(26);
        NON_NEGATIVE_LONG_C = new TypedDispatcher(27);
        NON_NEGATIVE_LONG_D = new TypedDispatcher(28);
        POSITIVE_DOUBLE = new TypedDispatcher(29);
    }

    /**
     * The constructor accepts any int, and a code with no case in a switch takes that switch's
     * default branch.
     */
    public final int kind;

    public TypedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores uri and map and gives the same result as createDefaultExtractors: a fresh
     * one-element array holding an Mp3Extractor built with 0.
     */
    @Override
    public media.Extractor[] createExtractors(Uri uri, Map map) {
        return createDefaultExtractors();
    }

    @Override
    public void release() {
        // Reading this static field initializes q8.c_2 on first use; the local is discarded and
        // the method does nothing else.
        int owner = q8.c_2.a;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Hands this factory, uri and map to b0_2.a and returns the array it builds.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Serves the applovin extractor interface with the array from w_2.b, separately from the
        // media.Extractor overload above.
        return com.applovin.exoplayer2.e.i.w_2.b();
    }

    @Override
    public app.args.BundleValue restoreFromBundle(Bundle bundle) {
        // Kind 3 decodes media.Timeline.RemotableTimeline; every other kind decodes subtitles.Cue.
        switch (kind) {
            case 3: {
                // Windows and periods arrive as binders stored under field keys 0 and 1, and are
                // unpacked into immutable lists through their CREATORs.
                collect.ImmutableList firstItems = media.Timeline.fromBundleListRetriever(media.Timeline.Window.CREATOR, BundleCompat.getBinder(bundle, media.Timeline.keyForField(0)));
                collect.ImmutableList secondItems = media.Timeline.fromBundleListRetriever(media.Timeline.Period.CREATOR, BundleCompat.getBinder(bundle, media.Timeline.keyForField(1)));
                // Key 2 holds an optional int array of indices paired with the lists; getIntArray
                // yields null when that key is missing.
                int[] indices = bundle.getIntArray(media.Timeline.keyForField(2));
                if (indices == null) {
                    // Falls back to the identity order over the first list.
                    int count = ((collect.RegularImmutableList) firstItems).size;
                    // The cast assumes the retriever returned a RegularImmutableList. With three
                    // windows the fallback is [0, 1, 2], and with no windows it is an empty array.
                    indices = new int[count];
                    for (int index = 0; index < count; index++) {
                        indices[index] = index;
                    }
                }
                return new media.Timeline.RemotableTimeline(firstItems, secondItems, indices);
            }
            default: {
                // Text, both alignments and the bitmap have no presence check: Bundle returns null
                // for a missing key, and a value of another type makes the cast throw
                // ClassCastException.
                CharSequence text = bundle.getCharSequence(subtitles.Cue.keyForField(0));
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(subtitles.Cue.keyForField(1));
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(subtitles.Cue.keyForField(2));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(subtitles.Cue.keyForField(3));
                // -Float.MAX_VALUE and Integer.MIN_VALUE stand for values absent from the bundle.
                int lineAnchor = Integer.MIN_VALUE;
                float line = -Float.MAX_VALUE;
                // line and lineAnchor are read only as a pair, so if key 4 or key 5 is missing,
                // both keep their sentinels even when the other key is present.
                if (bundle.containsKey(subtitles.Cue.keyForField(4)) && bundle.containsKey(subtitles.Cue.keyForField(5))) {
                    line = bundle.getFloat(subtitles.Cue.keyForField(4));
                    lineAnchor = bundle.getInt(subtitles.Cue.keyForField(5));
                }
                // Keys 6, 7 and 8 are read independently of each other, and each one left absent
                // keeps only its own sentinel.
                int lineType = Integer.MIN_VALUE;
                if (bundle.containsKey(subtitles.Cue.keyForField(6))) {
                    lineType = bundle.getInt(subtitles.Cue.keyForField(6));
                }
                float position = -Float.MAX_VALUE;
                if (bundle.containsKey(subtitles.Cue.keyForField(7))) {
                    position = bundle.getFloat(subtitles.Cue.keyForField(7));
                }
                int positionAnchor = Integer.MIN_VALUE;
                if (bundle.containsKey(subtitles.Cue.keyForField(8))) {
                    positionAnchor = bundle.getInt(subtitles.Cue.keyForField(8));
                }
                int textAnchor = Integer.MIN_VALUE;
                float textSize = -Float.MAX_VALUE;
                // textSize comes from key 10 and textAnchor from key 9, again only when both keys
                // exist; for example, key 10 alone leaves textSize at -Float.MAX_VALUE.
                if (bundle.containsKey(subtitles.Cue.keyForField(10)) && bundle.containsKey(subtitles.Cue.keyForField(9))) {
                    textSize = bundle.getFloat(subtitles.Cue.keyForField(10));
                    textAnchor = bundle.getInt(subtitles.Cue.keyForField(9));
                }
                float size = -Float.MAX_VALUE;
                if (bundle.containsKey(subtitles.Cue.keyForField(11))) {
                    size = bundle.getFloat(subtitles.Cue.keyForField(11));
                }
                float width = -Float.MAX_VALUE;
                if (bundle.containsKey(subtitles.Cue.keyForField(12))) {
                    width = bundle.getFloat(subtitles.Cue.keyForField(12));
                }
                boolean windowColorSet = bundle.containsKey(subtitles.Cue.keyForField(13));
                // The default window color is opaque black.
                int windowColor = windowColorSet ? bundle.getInt(subtitles.Cue.keyForField(13)) : Color.BLACK;
                // The flag ends true only when key 13 holds a color and key 14 is true. With key
                // 13 set but key 14 absent, windowColor keeps the stored color while the flag
                // becomes false.
                windowColorSet = windowColorSet && bundle.getBoolean(subtitles.Cue.keyForField(14), false);
                // A missing background color stays at the Integer.MIN_VALUE sentinel, whereas a
                // missing rotation falls back to 0 instead of a sentinel.
                int backgroundColor = Integer.MIN_VALUE;
                if (bundle.containsKey(subtitles.Cue.keyForField(15))) {
                    backgroundColor = bundle.getInt(subtitles.Cue.keyForField(15));
                }
                float rotationDegrees = 0.0f;
                if (bundle.containsKey(subtitles.Cue.keyForField(16))) {
                    rotationDegrees = bundle.getFloat(subtitles.Cue.keyForField(16));
                }
                // windowColorSet is passed before windowColor, and the final argument is always
                // null.
                return new subtitles.Cue(text, alignment, alignment2, bitmap, line, lineAnchor, lineType, position, positionAnchor, textAnchor, textSize, size, width, windowColorSet, windowColor, backgroundColor, rotationDegrees, null);
            }
        }
    }

    /**
     * Builds a new array on every call, so callers never share one array or see each other's
     * changes to it.
     */
    public media.Extractor[] createDefaultExtractors() {
        return new media.Extractor[]{new media.Mp3Extractor(0)};
    }

    @Override
    public Object b(JsonReader jsonReader) {
        // Forwards the reader to cf.a_2.b unchanged; the kind plays no part.
        return cf.a_2.b(jsonReader);
    }

    @Override
    public Object apply(Object input) {
        // Returns Boolean.TRUE for every input, null included, without reading it.
        return Boolean.TRUE;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Delegates to an.e_2.b without consulting the kind.
        return an.e_2.b(bundle);
    }

    @Override
    public boolean isValid(List list) {
        // Each branch reads a constant of its owner so that class gets initialized.
        switch (kind) {
            // Every branch applies the same test, so for any kind the result is true exactly when
            // the list has at least one element. A null list throws NullPointerException, and only
            // the owner that is read differs between kinds.
            case 12: {
                kotlin.jvm.functions.Function3<String, JSONObject, parsing.ParseContext, List<zi.k0_2>> owner = zi.j0_2.b;
                return !list.isEmpty();
            }
            case 13: {
                zi.j_2 owner = zi.p0_2.N;
                return !list.isEmpty();
            }
            case 19: {
                expressions.Evaluable<Boolean> owner = zi.w1_2.e;
                return !list.isEmpty();
            }
            case 20: {
                zi.a2_2 owner = zi.a2_2.f_4;
                return !list.isEmpty();
            }
            case 21: {
                zi.d2_2.g_2 owner = zi.d2_2.J;
                return !list.isEmpty();
            }
            case 22: {
                zi.j_2 owner = zi.e2_2.J;
                return !list.isEmpty();
            }
            case 24: {
                zi.j_2 owner = zi.g2_2.N;
                return !list.isEmpty();
            }
            default: {
                zi.j_2 owner = zi.i2_2.J;
                return !list.isEmpty();
            }
        }
    }

    @Override
    public boolean validate(Object input) {
        // Each branch reads a constant of its owner so that class gets initialized.
        switch (kind) {
            // Kind 8 accepts any input, null included, without casting it.
            case 8: {
                wi.c_2<?> owner = ii.c_2.a;
                return true;
            }
            // Kinds 9 and 10 require a String with at least one character, so a single space
            // passes. A null throws NullPointerException and a non-String throws
            // ClassCastException.
            case 9:
                return !((String) input).isEmpty();
            case 10: {
                String text = (String) input;
                zi.k_2 owner = zi.k_2.g_4;
                return !text.isEmpty();
            }
            case 11: {
                // Long kinds unbox the input, so null throws NullPointerException and an Integer
                // throws ClassCastException; 0 passes and -1 fails.
                long value = (Long) input;
                zi.r_2.l_2 owner = zi.r_2.i_3;
                return value >= 0;
            }
            case 14: {
                long value = (Long) input;
                zi.s0_2.b_2 owner = zi.s0_2.e;
                return value >= 0;
            }
            case 15: {
                // This is a closed unit interval: 0.0 and 1.0 pass and 1.0001 fails. NaN fails
                // because both comparisons are false.
                double value = (Double) input;
                zi.y0_2.d_2 owner = zi.y0_2.D;
                return value >= 0.0d && value <= 1.0d;
            }
            case 16: {
                long value = (Long) input;
                zi.j_2 owner = zi.z0_2.D;
                return value >= 0;
            }
            case 17: {
                long value = (Long) input;
                zi.g1_2 owner = zi.g1_2.i_3;
                // The upper bound is exclusive: 0 and 99 pass, while 100 fails.
                return value >= 0 && value < 100;
            }
            // Kinds 18 and 23 repeat the closed 0.0 to 1.0 check of kind 15.
            case 18: {
                double value = (Double) input;
                zi.p1_2 owner = zi.p1_2.e;
                return value >= 0.0d && value <= 1.0d;
            }
            case 23: {
                double value = (Double) input;
                zi.f2_2.g_2 owner = zi.f2_2.N;
                return value >= 0.0d && value <= 1.0d;
            }
            case 25: {
                long value = (Long) input;
                zi.h2_2.f_2 owner = zi.h2_2.J;
                return value >= 0;
            }
            case 26: {
                double value = (Double) input;
                // Zero passes, and -0.0 passes too because it compares equal to 0.0; NaN fails.
                return value >= 0.0d;
            }
            case 27: {
                long value = (Long) input;
                zi.j2_2.h_2 owner = zi.j2_2.S;
                return value >= 0;
            }
            case 28: {
                long value = (Long) input;
                zi.j_2 owner = zi.n2_2.S;
                return value >= 0;
            }
            default: {
                double value = (Double) input;
                zi.o2.f_2 owner = zi.o2.M;
                // Requires a strictly positive value: 0.0 fails while Double.MIN_VALUE passes.
                // Kinds 0 through 7, 12, 13, 19 to 22, 24 and 29, and any other uncovered code,
                // all land here.
                return value > 0.0d;
            }
        }
    }
}
