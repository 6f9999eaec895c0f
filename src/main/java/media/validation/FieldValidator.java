/*
 * Bundles many small checks and factories behind one class, and the integer kind fixed at
 * construction picks the branch that validate and isValid run. In validate, string kinds need at
 * least one character, most long kinds need a non-negative value, and double kinds need the closed
 * range 0 to 1. A 0 to 360 angle check is the default. isValid only tests that a list is
 * non-empty. The extractor factories, the Bundle restore and accept do not read kind.
 */
package media.validation;

import android.net.Uri;
import android.os.Bundle;

import formats.FormatReader;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.exoplayer2.drm.e_2;

import java.util.List;
import java.util.Map;

import callbacks.Consumer;

import app.args.BundleValue;
import app.args.MediaEntry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import parsing.ParseContext;

import expressions.Evaluable;

import kotlin.jvm.functions.Function3;

import schema.AngleSchema;
import schema.ChoiceSchema;
import schema.CountSchema;
import schema.Defaults;
import schema.DelaySchema;
import schema.GroupSchema;
import schema.IdSchema;
import schema.ItemsSchema;
import schema.LabelSchema;
import schema.ListSchema;
import schema.NameSchema;
import schema.OffsetSchema;
import schema.OpacitySchema;
import schema.PageSchema;
import schema.PatternSchema;
import schema.PositionSchema;
import schema.RatioSchema;
import schema.ScaleSchema;
import schema.StartSchema;
import schema.StateSchema;
import schema.TabSchema;
import schema.TextSchema;
import schema.TimeoutSchema;

import media.Extractor;
import media.ExtractorsFactory;

import validation.Validatable;
import validation.Flagged;

import checks.ArgChecker;

/**
 * One class behind several callbacks; {@code kind} selects which check or action applies.
 */
public final class FieldValidator implements l_2, BundleValue.Deserializer,
        Consumer, ExtractorsFactory, Validatable, Flagged {

    /**
     * Kinds 0, 1 and 3 match no case in either switch, so validate applies the 0 to 360 long check
     * and isValid the non-empty test. No preset exists for kinds 2, 8 and 13.
     */
    public static final FieldValidator VALIDATOR_0 = new FieldValidator(0);
    public static final FieldValidator VALIDATOR_1 = new FieldValidator(1);
    public static final FieldValidator VALIDATOR_3 = new FieldValidator(3);
    public static final FieldValidator VALIDATOR_4 = new FieldValidator(4);
    public static final FieldValidator VALIDATOR_5 = new FieldValidator(5);
    public static final FieldValidator VALIDATOR_6 = new FieldValidator(6);
    public static final FieldValidator VALIDATOR_7 = new FieldValidator(7);
    /**
     * Kind 9 has a case only in isValid, so a call to validate on it falls to the angle default.
     */
    public static final FieldValidator VALIDATOR_9 = new FieldValidator(9);
    public static final FieldValidator VALIDATOR_10 = new FieldValidator(10);
    public static final FieldValidator VALIDATOR_11 = new FieldValidator(11);
    public static final FieldValidator VALIDATOR_12 = new FieldValidator(12);
    public static final FieldValidator VALIDATOR_14 = new FieldValidator(14);
    public static final FieldValidator VALIDATOR_15 = new FieldValidator(15);
    public static final FieldValidator VALIDATOR_16 = new FieldValidator(16);
    public static final FieldValidator VALIDATOR_17 = new FieldValidator(17);
    public static final FieldValidator VALIDATOR_18 = new FieldValidator(18);
    /**
     * Kinds 19 to 25 likewise have list cases only. Kinds 26 and 27 have string cases only in
     * validate and reach the IdSchema default in isValid.
     */
    public static final FieldValidator VALIDATOR_19 = new FieldValidator(19);
    public static final FieldValidator VALIDATOR_20 = new FieldValidator(20);
    public static final FieldValidator VALIDATOR_21 = new FieldValidator(21);
    public static final FieldValidator VALIDATOR_22 = new FieldValidator(22);
    public static final FieldValidator VALIDATOR_23 = new FieldValidator(23);
    public static final FieldValidator VALIDATOR_24 = new FieldValidator(24);
    public static final FieldValidator VALIDATOR_25 = new FieldValidator(25);
    public static final FieldValidator VALIDATOR_26 = new FieldValidator(26);
    public static final FieldValidator VALIDATOR_27 = new FieldValidator(27);
    /**
     * Kind 28 matches no case anywhere, so it gets the angle check in validate and the default
     * non-empty test in isValid.
     */
    public static final FieldValidator VALIDATOR_28 = new FieldValidator(28);

    /**
     * The kind is fixed at construction and selects the branch taken in validate and isValid.
     */
    public final int kind;

    /**
     * kind is not range checked: any int is accepted, and an unknown value takes the default
     * branch of both switches.
     */
    public FieldValidator(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Delegates to a static factory and returns its array; the result does not depend on kind.
     */
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a_2.e();
    }

    /**
     * Builds a new one-element array with a fresh FormatReader on each call, so no reader instance
     * is shared between callers.
     */
    public Extractor[] createDelegates() {
        return new Extractor[]{new FormatReader()};
    }

    @NotNull
    @Override
    public com.applovin.exoplayer2.e.h_2[] a(@NotNull Uri uri, @NotNull Map map) {
        // Passes this factory, the uri and the map to a static helper and returns that helper's
        // array as is.
        return b0_2.a(this, uri, map);
    }

    @NotNull
    @Override
    public Extractor[] createExtractors(@NotNull Uri uri, @NotNull Map map) {
        // The uri and map are ignored; the result is always one new FormatReader, built through
        // createDelegates.
        return createDelegates();
    }

    @Nullable
    @Override
    public BundleValue restoreFromBundle(@NotNull Bundle bundle) {
        // Reads three entries under the keys for indices 0, 1 and 2. Bundle getters return null
        // for a missing key, so an absent entry leaves that builder field null.
        MediaEntry.RequestInfo.Builder builder = new MediaEntry.RequestInfo.Builder();
        builder.uri = (Uri) bundle.getParcelable(MediaEntry.RequestInfo.keyFor(0));
        builder.query = bundle.getString(MediaEntry.RequestInfo.keyFor(1));
        builder.extras = bundle.getBundle(MediaEntry.RequestInfo.keyFor(2));
        // A new record is always returned, even from an empty Bundle, so the result is never null.
        return new MediaEntry.RequestInfo(builder, null);
    }

    @Override
    public boolean validate(Object originalValue) {
        // Each case casts originalValue to the type it checks. A boxed value of another type, such
        // as an Integer where a long is expected, throws ClassCastException. A null unboxed to
        // long or double throws NullPointerException.
        switch (kind) {
            case 4:
                String value = (String) originalValue;
                ArgChecker.ensureNotNull(value, "it");
                // Greater than 0 is the same test as the length of at least 1 used in the other
                // string cases; an empty string gives false.
                if (value.length() > 0) {
                    return true;
                }
                return false;
            case 5:
                long count = (long) originalValue;
                CountSchema.Companion countCompanion = CountSchema.Companion;
                // Zero passes here, as in each non-negative long case (5, 7, 10, 13, 14, 15): 0
                // returns true and -1 returns false.
                if (count >= 0) {
                    return true;
                }
                return false;
            case 6:
                String text = (String) originalValue;
                TextSchema textSchema = TextSchema.INSTANCE;
                ArgChecker.ensureNotNull(text, "it");
                // Kinds 6, 11, 16, 26 and 27 share this one-character minimum: "a" passes and ""
                // fails.
                if (text.length() >= 1) {
                    return true;
                }
                return false;
            case 7:
                long timeout = (long) originalValue;
                Function3<String, JSONObject, ParseContext, Evaluable<Long>> timeoutReader = TimeoutSchema.READER;
                if (timeout >= 0) {
                    return true;
                }
                return false;
            case 8:
                double ratio = (double) originalValue;
                RatioSchema.Companion ratioCompanion = RatioSchema.Companion;
                // Closed range: 0.0 and 1.0 pass, 1.5 and -0.1 fail. NaN fails both comparisons,
                // so it returns false.
                if (ratio >= 0 && ratio <= 1) {
                    return true;
                }
                return false;
            case 10:
                long delay = (long) originalValue;
                DelaySchema.Companion delayCompanion = DelaySchema.Companion;
                if (delay >= 0) {
                    return true;
                }
                return false;
            case 11:
                String label = (String) originalValue;
                Defaults labelDefaults = LabelSchema.DEFAULTS;
                ArgChecker.ensureNotNull(label, "it");
                if (label.length() >= 1) {
                    return true;
                }
                return false;
            case 13:
                long start = (long) originalValue;
                StartSchema.Companion startCompanion = StartSchema.Companion;
                if (start >= 0) {
                    return true;
                }
                return false;
            case 14:
                long offset = (long) originalValue;
                OffsetSchema offsetSchema = OffsetSchema.INSTANCE;
                if (offset >= 0) {
                    return true;
                }
                return false;
            case 15:
                long position = (long) originalValue;
                PositionSchema positionSchema = PositionSchema.INSTANCE;
                if (position >= 0) {
                    return true;
                }
                return false;
            case 16:
                String pattern = (String) originalValue;
                PatternSchema.Item.Companion patternItemCompanion = PatternSchema.Item.Companion;
                ArgChecker.ensureNotNull(pattern, "it");
                if (pattern.length() >= 1) {
                    return true;
                }
                return false;
            case 17:
                double opacity = (double) originalValue;
                Defaults opacitySchemaDefaults = OpacitySchema.DEFAULTS;
                // Same closed 0 to 1 range as kind 8.
                if (opacity >= 0 && opacity <= 1) {
                    return true;
                }
                return false;
            case 18:
                long opacityLevel = (long) originalValue;
                Defaults opacityDefaults = OpacitySchema.DEFAULTS;
                // Strictly positive, unlike the other long cases: 0 returns false here, while 1
                // returns true.
                if (opacityLevel > 0) {
                    return true;
                }
                return false;
            case 26:
                String name = (String) originalValue;
                NameSchema.Companion nameCompanion = NameSchema.Companion;
                ArgChecker.ensureNotNull(name, "it");
                if (name.length() >= 1) {
                    return true;
                }
                return false;
            case 27:
                String id = (String) originalValue;
                Defaults idDefaults = IdSchema.DEFAULTS;
                ArgChecker.ensureNotNull(id, "it");
                if (id.length() >= 1) {
                    return true;
                }
                return false;
            default:
                // Kinds 0 to 3, 9, 12, 19 to 25 and 28 all land here, so for any of them the value
                // must be a long.
                long checkValue = (long) originalValue;
                AngleSchema angleSchema = AngleSchema.INSTANCE;
                // Inclusive bounds: 0 and 360 return true, while -1 and 361 return false.
                if (checkValue < 0 || checkValue > 360) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public boolean isValid(List object) {
        // Every case applies the same test of at least one element; the cases differ only in which
        // schema value they read before it.
        switch (kind) {
            case 9: {
                Defaults itemsDefaults = ItemsSchema.DEFAULTS;
                ArgChecker.ensureNotNull(object, "it");
                // An empty list returns false, and a list of one element returns true.
                if (object.size() < 1) {
                    return false;
                }
                return true;
            }
            case 12:
                ListSchema.Companion listCompanion = ListSchema.Companion;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            case 19: {
                Defaults groupDefaults = GroupSchema.DEFAULTS;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            }
            case 20:
                Defaults groupSchemaDefaults = GroupSchema.DEFAULTS;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            case 21:
                Defaults choiceDefaults = ChoiceSchema.DEFAULTS;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            case 22:
                StateSchema.Companion stateCompanion = StateSchema.Companion;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            case 23:
                Evaluable<Double> scale = ScaleSchema.SCALE;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            case 24:
                Defaults pageDefaults = PageSchema.DEFAULTS;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            case 25:
                Defaults tabDefaults = TabSchema.DEFAULTS;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            // Kinds without a case here land in this branch, including every kind that
            // validate handles. They read IdSchema defaults but apply the same non-empty
            // test.
            default: {
                Defaults idSchemaDefaults = IdSchema.DEFAULTS;
                ArgChecker.ensureNotNull(object, "it");
                if (object.size() < 1) {
                    return false;
                }
                return true;
            }

        }

    }

    /**
     * The event is cast to the expected event type before the call. accept does not read kind, so
     * every instance behaves the same.
     */
    @Override
    public void accept(Object event) {
        ((e_2.a_2) event).b();
    }
}
