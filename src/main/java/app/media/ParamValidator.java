/*
 * One class serves several interfaces at once, and the int type fixed at construction chooses how
 * some calls behave. validate checks a single value against a per-type rule, and isValid only
 * checks that a list is non-empty. restoreFromBundle rebuilds a PlayerState.Position from a
 * Bundle. fromBundle picks one of two static factories by type, while apply, createExtractors and
 * a do not read type. The public constants are shared ready-made instances for the listed types,
 * and other types need the constructor.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

import validation.Flagged;
import validation.Validatable;

import java.util.List;
import java.util.Map;

import app.args.BundleValue;
import app.args.MediaEntry;
import app.args.PlayerState;

public final class ParamValidator implements androidx.arch.core.util.Function, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, BundleValue.Deserializer,
                                Validatable, Flagged {

    /**
     * Only validate and fromBundle read this field directly.
     */
    public final int type;

    /**
     * Each instance holds only its final type field, so one instance can serve any number of
     * callers.
     */
    public static final ParamValidator VALIDATOR_0 = new ParamValidator(0);
    public static final ParamValidator VALIDATOR_1 = new ParamValidator(1);
    public static final ParamValidator VALIDATOR_2 = new ParamValidator(2);
    public static final ParamValidator VALIDATOR_3 = new ParamValidator(3);
    public static final ParamValidator VALIDATOR_5 = new ParamValidator(5);
    public static final ParamValidator VALIDATOR_6 = new ParamValidator(6);
    public static final ParamValidator VALIDATOR_7 = new ParamValidator(7);
    public static final ParamValidator VALIDATOR_8 = new ParamValidator(8);
    public static final ParamValidator VALIDATOR_9 = new ParamValidator(9);
    public static final ParamValidator VALIDATOR_10 = new ParamValidator(10);
    public static final ParamValidator VALIDATOR_11 = new ParamValidator(11);
    public static final ParamValidator VALIDATOR_13 = new ParamValidator(13);
    public static final ParamValidator VALIDATOR_14 = new ParamValidator(14);
    public static final ParamValidator VALIDATOR_15 = new ParamValidator(15);
    public static final ParamValidator VALIDATOR_16 = new ParamValidator(16);
    public static final ParamValidator VALIDATOR_17 = new ParamValidator(17);
    public static final ParamValidator VALIDATOR_19 = new ParamValidator(19);
    public static final ParamValidator VALIDATOR_20 = new ParamValidator(20);
    public static final ParamValidator VALIDATOR_21 = new ParamValidator(21);
    public static final ParamValidator VALIDATOR_22 = new ParamValidator(22);
    public static final ParamValidator VALIDATOR_23 = new ParamValidator(23);
    public static final ParamValidator VALIDATOR_24 = new ParamValidator(24);
    public static final ParamValidator VALIDATOR_25 = new ParamValidator(25);
    public static final ParamValidator VALIDATOR_26 = new ParamValidator(26);
    public static final ParamValidator VALIDATOR_27 = new ParamValidator(27);
    public static final ParamValidator VALIDATOR_29 = new ParamValidator(29);

    public ParamValidator(int type) {
        this.type = type;
    }

    @Override
    public boolean validate(Object value) {
        // Types not listed, including 0, 1 and 29, fall to the default non-negative Long check.
        // The value must match the boxed type of its case, or the cast throws; a null throws on
        // unboxing.
        switch( type ) {
            // non-empty strings
            case 6:
            case 7:
            case 16:
            case 17:
            case 20:
            case 25:
            case 28:
                // Example: type 16 with "" fails and with "x" passes, while a null string throws
                // NullPointerException.
                return ((String) value).length() >= 1;
            // fractions within [0, 1]
            case 12:
            case 13: {
                // Example: type 13 with 0.5 or 1.0 passes, and with 1.0001 or -0.1 fails.
                double doubleValue = (Double) value;
                // Both ends are inclusive. NaN fails both comparisons and is rejected.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            // strictly positive numbers
            case 26:
            case 27:
                // NaN and zero are rejected.
                return (Double) value > 0.0;
            // non-negative longs
            case 9:
            case 11:
            case 14:
            case 15:
            case 18:
            case 19:
            case 23:
            default:
                // Example: type 0 with 0L passes and with -1L fails, while an Integer instead of a
                // Long throws ClassCastException.
                return (Long) value >= 0L;
        }
    }

    @Override
    public boolean isValid(List list) {
        // Accepts any non-empty list, whatever its elements.
        return list.size() >= 1;
    }

    @Override
    public Object apply(Object o) {
        // Always returns null, whatever the type.
        return null;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Only type 1 takes the first route; every other type takes the second.
        switch( type ) {
            case 1:
                return com.applovin.exoplayer2.ac_2.b(bundle);
            default:
                return com.applovin.exoplayer2.h.ad_2.b(bundle);
        }
    }

    @Override
    public BundleValue restoreFromBundle(Bundle bundle) {

        // Missing int fields read as -1.
        final int index = bundle.getInt(PlayerState.Position.keyForField(0), -1);
        // Every field is read by a key from PlayerState.Position.keyForField with indexes 0 to 6,
        // and a key the bundle lacks falls back to its default.
        final Bundle entryBundle = bundle.getBundle(PlayerState.Position.keyForField(1));

        // A missing entry bundle yields a null entry rather than an error.
        final MediaEntry entry = (entryBundle == null)
                ? null
                : MediaEntry.CREATOR.restoreFromBundle(entryBundle);

        // The first and fourth constructor arguments are always null and are never read from the
        // bundle. Fields 2 to 6 fill the remaining slots, and missing longs read as
        // -9223372036854775807, one above Long.MIN_VALUE.
        return new PlayerState.Position(
                null,
                index,
                entry,
                null,
                bundle.getInt(PlayerState.Position.keyForField(2), -1),
                bundle.getLong(PlayerState.Position.keyForField(3), -9223372036854775807L),
                bundle.getLong(PlayerState.Position.keyForField(4), -9223372036854775807L),
                bundle.getInt(PlayerState.Position.keyForField(5), -1),
                bundle.getInt(PlayerState.Position.keyForField(6), -1));
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Returns whatever the static helper yields; neither type nor any other state of this
        // object is used.
        return com.applovin.exoplayer2.e.g.g_2.g();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this object along with the uri and map to a static helper and returns its result.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }
}
