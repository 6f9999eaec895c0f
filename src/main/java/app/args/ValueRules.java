/*
 * Groups several small argument rules in one class, where the final int `mode` chosen at
 * construction decides which branch runs. `validate` checks one boxed double, long or string
 * against a sign, range or non-empty rule, and `isValid` checks that a list has at least one
 * element. `restoreFromBundle` ignores `mode` and rebuilds a `MediaInfo` from a `Bundle` through
 * its builder, and `accept` forwards to `a()` on the passed object. The public constants are
 * ready-made instances, and since `mode` never changes, one instance can be shared freely.
 */
package app.args;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONObject;

import bundles.BundleInts;
import callbacks.Consumer;
import checks.ArgChecker;
import expressions.Evaluable;
import kotlin.jvm.functions.Function3;
import parsing.ParseContext;
import schema.AngleSpec;
import schema.ChildrenSpec;
import schema.ElementsSpec;
import schema.EntriesSpec;
import schema.FractionSpec;
import schema.GroupSpec;
import schema.ItemsSpec;
import schema.KeyedSpec;
import schema.LabelSpec;
import schema.ListDefaults;
import schema.ListSettings;
import schema.LongBoundSpec;
import schema.LongExpressionSpec;
import schema.LongLimitSpec;
import schema.LongSettings;
import schema.NamedSpec;
import schema.OffsetSpec;
import schema.OptionsSpec;
import schema.ScaleSpec;
import schema.SectionsSpec;
import schema.SpecCompanion;
import schema.TextSpec;
import schema.TimedSpec;
import validation.Flagged;
import validation.Validatable;

public final class ValueRules implements BundleValue.Deserializer, Consumer, Validatable, Flagged {
    /**
     * Each constant fixes one mode, and the name is only a label: mode 0 has no case of its own in
     * `validate`, so it reaches the default branch and needs a double strictly above zero.
     */
    public static final ValueRules positiveDoubleOrNonNegativeRule = new ValueRules(0);
    public static final ValueRules nonEmptyStringRule = new ValueRules(2);
    public static final ValueRules nonNegativeLongRule = new ValueRules(3);
    public static final ValueRules nonEmptyListRule = new ValueRules(4);
    public static final ValueRules nonNegativeLongRule2 = new ValueRules(5);
    public static final ValueRules unitIntervalDoubleRule = new ValueRules(6);
    public static final ValueRules nonEmptyListRule2 = new ValueRules(7);
    public static final ValueRules nonEmptyListRule3 = new ValueRules(9);
    public static final ValueRules nonNegativeLongRule3 = new ValueRules(11);
    public static final ValueRules nonEmptyListRule4 = new ValueRules(13);
    public static final ValueRules nonEmptyStringRule2 = new ValueRules(14);
    public static final ValueRules nonNegativeLongRule4 = new ValueRules(15);
    public static final ValueRules nonNegativeLongRule5 = new ValueRules(16);
    public static final ValueRules nonEmptyListRule5 = new ValueRules(17);
    public static final ValueRules nonEmptyListRule6 = new ValueRules(18);
    public static final ValueRules nonEmptyListRule7 = new ValueRules(19);
    public static final ValueRules nonEmptyListRule8 = new ValueRules(21);
    public static final ValueRules nonEmptyListRule9 = new ValueRules(22);
    public static final ValueRules nonEmptyStringRule3 = new ValueRules(23);
    public static final ValueRules nonEmptyStringRule4 = new ValueRules(25);
    public static final ValueRules nonEmptyListRule10 = new ValueRules(26);
    public static final ValueRules angleRangeRule = new ValueRules(27);
    /**
     * Set once in the constructor and read by both `validate` and `isValid` to pick a branch, so
     * the same instance always applies the same rule.
     */
    public final int mode;

    public ValueRules(int mode) {
        this.mode = mode;
    }

    // Each branch reads its owner's static field first, which loads that class before the check.
    @Override
    public final boolean validate(Object obj) {
        // Starts false, and each branch only sets it to true when its check passes, so a failed
        // check needs no explicit assignment.
        boolean result = false;
        switch (this.mode) {
            // Any mode without its own case, including 0, takes this branch, so passing 0.0 here
            // returns false and 0.5 returns true.
            default: {
                // Casting an `Object` to `double` first casts to `Double` and then unboxes, so a
                // `Long`, a `String` or null here throws instead of returning false.
                double v = (double) obj;
                ScaleSpec.Companion range = ScaleSpec.Companion;
                if (v > 0.0) {
                    result = true;
                }
                break;
            }
            case 2: {
                String s = (String) obj;
                String value = "it";
                // The length test below runs only after this call returns, so a string is judged
                // purely on length, and even a single space counts as non-empty.
                ArgChecker.checkNotNull(s, value);
                if (s.length() > 0) result = true;
                break;
            }
            case 3: {
                // Unboxes through `Long`, so passing an `Integer` such as 5 throws a
                // `ClassCastException` rather than being widened.
                long v = (long) obj;
                LongLimitSpec.Companion bounds = LongLimitSpec.Companion;
                if (v >= 0) result = true;
                break;
            }
            case 5: {
                long v = (long) obj;
                Function3<String, JSONObject, ParseContext, Evaluable<Long>> bounds = LongExpressionSpec.LONG_READER;
                if (v >= 0) result = true;
                break;
            }
            case 6: {
                double v = (double) obj;
                FractionSpec.Companion range = FractionSpec.Companion;
                // Both ends are inclusive, so 0.0 and 1.0 pass while -0.1 and 1.5 fail.
                if (v >= 0.0 && v <= 1.0) result = true;
                break;
            }
            case 8: {
                String s = (String) obj;
                String value = "it";
                ArgChecker.checkNotNull(s, value);
                if (s.length() >= 1) result = true;
                break;
            }
            case 10: {
                long v = (long) obj;
                LongSettings bounds = LongSettings.INSTANCE;
                if (v >= 0) result = true;
                break;
            }
            case 11: {
                long v = (long) obj;
                LongBoundSpec.Companion bounds = LongBoundSpec.Companion;
                if (v >= 0) result = true;
                break;
            }
            case 12: {
                long v = (long) obj;
                if (v >= 0) result = true;
                break;
            }
            case 14: {
                String s = (String) obj;
                GroupSpec.Entry.Companion bounds = GroupSpec.Entry.Companion;
                String value = "it";
                ArgChecker.checkNotNull(s, value);
                if (s.length() >= 1) result = true;
                break;
            }
            case 15: {
                long v = (long) obj;
                SpecCompanion descriptor = TimedSpec.Companion;
                if (v >= 0) result = true;
                break;
            }
            case 16: {
                long v = (long) obj;
                SpecCompanion descriptor = TimedSpec.Companion;
                if (v >= 0) result = true;
                break;
            }
            case 20: {
                String s = (String) obj;
                NamedSpec.Companion range = NamedSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(s, value);
                if (s.length() >= 1) result = true;
                break;
            }
            case 23: {
                String s = (String) obj;
                SpecCompanion descriptor = LabelSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(s, value);
                if (s.length() >= 1) result = true;
                break;
            }
            case 24: {
                long v = (long) obj;
                OffsetSpec.Companion bounds = OffsetSpec.Companion;
                if (v >= 0) result = true;
                break;
            }
            case 25: {
                String s = (String) obj;
                SpecCompanion descriptor = KeyedSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(s, value);
                if (s.length() >= 1) result = true;
                break;
            }
            case 27: {
                long v = (long) obj;
                AngleSpec angles = AngleSpec.INSTANCE;
                // Accepts whole numbers from 0 to 360 inclusive, so 360 passes while 361 and -1
                // fail.
                if (v >= 0 && v <= 360) result = true;
                break;
            }
            case 28: {
                String s = (String) obj;
                TextSpec.Companion descriptor = TextSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(s, value);
                if (s.length() >= 1) result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public final BundleValue restoreFromBundle(Bundle bundle) {
        // Fields are copied from the bundle one by one into the builder, and `build()` is called
        // only at the end, so the order of the assignments below does not matter.
        MediaInfo.Builder deserializer = new MediaInfo.Builder();
        // `bundle2`, `bundle3` and `bundle` all refer to the same object, so every read below
        // comes from the single bundle passed in.
        Bundle bundle2 = bundle;
        // `getCharSequence` yields null when the key is absent, so each missing text field simply
        // stays null in the builder.
        CharSequence charSequence = bundle2.getCharSequence(MediaInfo.fieldKey(0));

        deserializer.title = charSequence;

        charSequence = bundle2.getCharSequence(MediaInfo.fieldKey(1));

        deserializer.artist = charSequence;

        charSequence = bundle2.getCharSequence(MediaInfo.fieldKey(2));

        deserializer.albumTitle = charSequence;

        charSequence = bundle2.getCharSequence(MediaInfo.fieldKey(3));

        deserializer.albumArtist = charSequence;

        charSequence = bundle2.getCharSequence(MediaInfo.fieldKey(4));

        deserializer.displayTitle = charSequence;

        charSequence = bundle2.getCharSequence(MediaInfo.fieldKey(5));

        deserializer.subtitle = charSequence;

        charSequence = bundle2.getCharSequence(MediaInfo.fieldKey(6));

        deserializer.description = charSequence;

        // The artwork bytes and their type come from separate keys, 10 and 29, and either one may
        // be present without the other.
        byte[] byteArray = bundle.getByteArray(MediaInfo.fieldKey(10));
        Integer artworkType;
        // The type stays null unless key 29 is present, so a missing key is kept distinct from any
        // stored number.
        if (bundle.containsKey(MediaInfo.fieldKey(29))) {
            artworkType = BundleInts.read(29, bundle);
        } else {
            artworkType = null;
        }
        // Cloning gives the builder its own array, so later writes to the bundle's array do not
        // change the restored artwork, and a missing array stays null.
        byte[] artworkCopy = byteArray != null ? (byte[]) byteArray.clone() : null;
        deserializer.artworkData = artworkCopy;
        deserializer.artworkDataType = artworkType;
        Bundle bundle3 = bundle;
        Parcelable parcelable = bundle3.getParcelable(MediaInfo.fieldKey(11));

        // The cast assumes key 11 holds a `Uri` or nothing, and any other `Parcelable` stored
        // there throws a `ClassCastException`.
        deserializer.artworkUri = (Uri) parcelable;

        charSequence = bundle3.getCharSequence(MediaInfo.fieldKey(22));
        deserializer.writer = charSequence;

        charSequence = bundle3.getCharSequence(MediaInfo.fieldKey(23));

        deserializer.composer = charSequence;

        charSequence = bundle3.getCharSequence(MediaInfo.fieldKey(24));

        deserializer.conductor = charSequence;

        charSequence = bundle3.getCharSequence(MediaInfo.fieldKey(27));

        deserializer.genre = charSequence;

        charSequence = bundle3.getCharSequence(MediaInfo.fieldKey(28));

        deserializer.compilation = charSequence;

        charSequence = bundle3.getCharSequence(MediaInfo.fieldKey(30));

        deserializer.station = charSequence;

        // Extras are taken as the nested bundle object itself, with no copy, and are null when key
        // 1000 is absent.
        deserializer.extras = bundle3.getBundle(MediaInfo.fieldKey(1000));

        Bundle bundle4;
        // A rating is restored only if the key exists and maps to a non-null bundle, and that
        // nested bundle is decoded by `RatingValue.DESERIALIZER`.
        if (bundle3.containsKey(MediaInfo.fieldKey(8))) {
            bundle4 = bundle3.getBundle(MediaInfo.fieldKey(8));

            if (bundle4 != null) {
                deserializer.userRating = (RatingValue) ((BundleValue.Deserializer) RatingValue.DESERIALIZER).restoreFromBundle(bundle4);
            }
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(9))) {
            bundle4 = bundle3.getBundle(MediaInfo.fieldKey(9));

            if (bundle4 != null) {
                deserializer.overallRating = (RatingValue) ((BundleValue.Deserializer) RatingValue.DESERIALIZER).restoreFromBundle(bundle4);
            }
        }

        // Each numeric field is assigned only when its key exists, so an absent key leaves the
        // builder's own default untouched instead of writing a zero, and the same guard repeats
        // for every field below.
        if (bundle3.containsKey(MediaInfo.fieldKey(12))) {

            deserializer.trackNumber = BundleInts.read(12, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(13))) {

            deserializer.totalTrackCount = BundleInts.read(13, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(14))) {

            deserializer.folderType = BundleInts.read(14, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(15))) {

            // Reading under the `containsKey` guard means `false` is written only when the bundle
            // really stores it, never as a fallback for a missing key.
            deserializer.isPlayable = bundle3.getBoolean(MediaInfo.fieldKey(15));
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(16))) {

            deserializer.recordingYear = BundleInts.read(16, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(17))) {

            deserializer.recordingMonth = BundleInts.read(17, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(18))) {

            deserializer.recordingDay = BundleInts.read(18, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(19))) {

            deserializer.releaseYear = BundleInts.read(19, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(20))) {

            deserializer.releaseMonth = BundleInts.read(20, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(21))) {

            deserializer.releaseDay = BundleInts.read(21, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(25))) {

            deserializer.discNumber = BundleInts.read(25, bundle);
        }

        if (bundle3.containsKey(MediaInfo.fieldKey(26))) {

            deserializer.totalDiscCount = BundleInts.read(26, bundle);
        }

        // The builder decides how the collected fields become the final `MediaInfo`, and fields
        // never assigned above keep its initial values.
        return deserializer.build();
    }

    @Override
    public final boolean isValid(List list) {
        // Starts true and is only cleared for an empty list, so every branch returns true for any
        // list with one or more elements.
        boolean result = true;
        switch (this.mode) {
            case 4: {
                ListSettings range = ListSettings.INSTANCE;
                String value = "it";
                // The size check runs only after this call returns, so an empty list gives false
                // and a list such as [x] gives true.
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 7: {
                SpecCompanion dot = ItemsSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 9: {
                SpecCompanion bounds = ChildrenSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 13: {
                ListDefaults descriptor = ListDefaults.INSTANCE;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 17: {
                SpecCompanion bounds = OptionsSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 18: {
                EntriesSpec.Companion bounds = EntriesSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 19: {
                SpecCompanion descriptor = ElementsSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 21: {
                SpecCompanion descriptor = SectionsSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            case 22: {
                SpecCompanion descriptor = SectionsSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
            // Every mode not listed above, such as 0, lands here and applies the same non-empty
            // rule as the named cases.
            default: {
                SpecCompanion bounds = KeyedSpec.Companion;
                String value = "it";
                ArgChecker.checkNotNull(list, value);
                if (list.size() < 1) result = false;
                return result;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.e_2.a_2) obj).a();
    }
}
