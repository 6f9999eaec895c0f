/*
 * Rule objects keyed by an int type code. They read row ids from a cursor, check strings, longs,
 * doubles and lists against simple bounds, rebuild a playback command set from a Bundle, and
 * create track extractors. validate and isValid branch on the code, while apply, restoreFromBundle
 * and both createExtractors overloads behave the same for every code. apply moves the cursor it is
 * given, so a caller walks the rows by calling it repeatedly. The other methods only read their
 * arguments through casts, size, length and bundle lookups.
 */
package app.rules;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.args.BundleValue;
import app.args.Playback;

import checks.ArgChecker;

import expressions.Evaluable;

import flags.Flags;

import format.StoreFormat;

import kotlin.jvm.functions.Function3;

import media.Extractor;
import media.ExtractorsFactory;

import org.json.JSONObject;

import parsing.ParseContext;

import schema.ArraySpec;
import schema.ChildrenSpec;
import schema.CollectionSpec;
import schema.DelaySpec;
import schema.DurationSpec;
import schema.ElementsSpec;
import schema.FractionSpec;
import schema.GroupSpec;
import schema.IdSpec;
import schema.ItemsSpec;
import schema.KeySpec;
import schema.LabelSpec;
import schema.ListSpec;
import schema.NameSpec;
import schema.OffsetSpec;
import schema.OptionsSpec;
import schema.PatternSpec;
import schema.PercentSpec;
import schema.PositionSpec;
import schema.SequenceSpec;
import schema.SetSpec;
import schema.SpecCompanion;
import schema.StartSpec;
import schema.TextSpec;
import schema.TimeoutSpec;
import schema.TitleSpec;

import tracks.TrackExtractor;

import validation.Flagged;
import validation.Validatable;

/**
 * One shared instance per type code. Each interface method switches on that code, so one object
 * answers validation, cursor reads, bundle reads and extractor requests for its type.
 */
public final class ValueRule implements CursorStore.Cursorable, BundleValue.Deserializer, ExtractorsFactory, Validatable, Flagged {
    /**
     * Each constant fixes one code for the switches below. For example, TYPE_29 matches no case in
     * either switch, so it takes both default branches: a positive Double for validate and a
     * non-empty list for isValid.
     */
    public static final ValueRule TYPE_2 = new ValueRule(2);
    public static final ValueRule TYPE_4 = new ValueRule(4);
    public static final ValueRule TYPE_6 = new ValueRule(6);
    public static final ValueRule TYPE_7 = new ValueRule(7);
    public static final ValueRule TYPE_8 = new ValueRule(8);
    public static final ValueRule TYPE_9 = new ValueRule(9);
    public static final ValueRule TYPE_10 = new ValueRule(10);
    public static final ValueRule TYPE_12 = new ValueRule(12);
    public static final ValueRule TYPE_13 = new ValueRule(13);
    public static final ValueRule TYPE_14 = new ValueRule(14);
    public static final ValueRule TYPE_16 = new ValueRule(16);
    public static final ValueRule TYPE_17 = new ValueRule(17);
    public static final ValueRule TYPE_18 = new ValueRule(18);
    public static final ValueRule TYPE_20 = new ValueRule(20);
    public static final ValueRule TYPE_21 = new ValueRule(21);
    public static final ValueRule TYPE_22 = new ValueRule(22);
    public static final ValueRule TYPE_23 = new ValueRule(23);
    public static final ValueRule TYPE_24 = new ValueRule(24);
    public static final ValueRule TYPE_25 = new ValueRule(25);
    public static final ValueRule TYPE_26 = new ValueRule(26);
    public static final ValueRule TYPE_29 = new ValueRule(29);

    /**
     * The type code is checked only by validate and isValid. It is final, so a rule's branches
     * never change after construction.
     */
    public final int type;

    public ValueRule(int type) {
        this.type = type;
    }

    /**
     * Builds a fresh one-element array with a new TrackExtractor on every call, so callers never
     * share extractor state.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new TrackExtractor()};
    }

    /**
     * Each call moves the cursor one row forward before reading. Take a cursor at its start
     * position with two rows: successive calls return the first row's column 0, then the second
     * row's, then null. A source that is not a Cursor throws ClassCastException at the cast.
     */
    @Override
    public Object apply(Object source) {
        Cursor cursor = (Cursor) source;
        StoreFormat format = CursorStore.FORMAT;
        // The first column of the next row as a long, or null when there is no further row
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    /**
     * Each branch casts the value to the type it tests, so a String, Long or Double sent to a
     * branch expecting another type throws ClassCastException. A null number throws when it is
     * unboxed.
     */
    @Override
    public boolean validate(Object value) {
        int type = this.type;
        // Each type selects one rule; the static reads load the owning schema class first
        switch (type) {
            // This string branch reads no schema class before the length test; "" fails and "x"
            // passes.
            case 3: {
                String text = (String) value;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 4: {
                long number = (Long) value;
                OffsetSpec.Companion companion = OffsetSpec.Companion;
                return number >= 0L;
            }
            case 5: {
                long number = (Long) value;
                DelaySpec.Companion companion = DelaySpec.Companion;
                return number >= 0L;
            }
            case 6: {
                long number = (Long) value;
                TimeoutSpec instance = TimeoutSpec.INSTANCE;
                return number >= 0L;
            }
            case 9: {
                String text = (String) value;
                Function3<String, JSONObject, ParseContext, Evaluable<String>> reader = TextSpec.READER;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            // Only 0 through 99 are accepted. 99 passes, and both 100 and -1 fail.
            case 11: {
                long number = (Long) value;
                PercentSpec instance = PercentSpec.INSTANCE;
                return number >= 0L && number < 100L;
            }
            case 12: {
                long number = (Long) value;
                PositionSpec.Companion companion = PositionSpec.Companion;
                return number >= 0L;
            }
            case 14: {
                String text = (String) value;
                LabelSpec.Entry.Companion companion = LabelSpec.Entry.Companion;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 15: {
                String text = (String) value;
                TitleSpec.Companion companion = TitleSpec.Companion;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 16: {
                String text = (String) value;
                SpecCompanion companion = NameSpec.Companion;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 18: {
                String text = (String) value;
                SpecCompanion companion = KeySpec.Companion;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 19: {
                long number = (Long) value;
                DurationSpec.Companion companion = DurationSpec.Companion;
                return number >= 0L;
            }
            case 21: {
                long number = (Long) value;
                StartSpec.Companion companion = StartSpec.Companion;
                return number >= 0L;
            }
            case 23: {
                String text = (String) value;
                IdSpec.Companion companion = IdSpec.Companion;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            // The range is closed from 0.0 to 1.0, so both 0.0 and 1.0 pass and 1.5 fails. NaN
            // fails both comparisons and is rejected.
            case 26: {
                double level = (Double) value;
                SpecCompanion companion = FractionSpec.Companion;
                return level >= 0.0 && level <= 1.0;
            }
            case 27: {
                String text = (String) value;
                PatternSpec instance = PatternSpec.INSTANCE;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            // Codes without a case, such as 2 or 29, expect a Double strictly above zero. Values
            // of 0.0, -0.5 and NaN return false, and 0.01 returns true.
            default:
                return ((Double) value).doubleValue() > 0.0;
        }
    }

    /**
     * Both overloads give one fresh TrackExtractor per call, so the uri cannot change which
     * extractor is used.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored. Every request gets the same kind of extractor.
        return createExtractors();
    }

    /**
     * Command codes are stored as an Integer list under key "0", which is Integer.toString(0, 36).
     * A missing list yields the shared EMPTY set. A present but empty list yields a new set with
     * no flags, which is a different object from EMPTY.
     */
    @Override
    public BundleValue restoreFromBundle(Bundle bundle) {
        Playback.CommandSet empty = Playback.CommandSet.EMPTY;
        int index = 0;
        ArrayList<Integer> commands = bundle.getIntegerArrayList(Integer.toString(0, 36));
        Playback.CommandSet result;
        if (commands == null) {
            result = Playback.CommandSet.EMPTY;
        } else {
            SparseBooleanArray array = new SparseBooleanArray();
            for (; index < commands.size(); index++) {
                // SparseBooleanArray.append falls back to an ordinary insert when a key is not
                // above the largest key so far. Codes may therefore arrive unsorted, and a
                // repeated code leaves a single true entry; for example, [4, 1, 4] gives true at
                // keys 1 and 4. A null element throws when it is unboxed.
                array.append(commands.get(index).intValue(), true);
            }
            result = new Playback.CommandSet(new Flags(array, null), null);
        }
        return result;
    }

    /**
     * All branches accept lists with at least one element and differ only in the schema class
     * touched beforehand. For example, [5] passes and an empty list fails under every code,
     * including the default ones.
     */
    @Override
    public boolean isValid(List list) {
        int type = this.type;
        switch (type) {
            case 7: {
                GroupSpec.Companion companion = GroupSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                SpecCompanion companion = ListSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 10: {
                SpecCompanion companion = ItemsSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 13: {
                SetSpec instance = SetSpec.INSTANCE;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 17: {
                SequenceSpec.Companion companion = SequenceSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                SpecCompanion companion = CollectionSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                SpecCompanion companion = ChildrenSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                SpecCompanion companion = ElementsSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                OptionsSpec.Companion companion = OptionsSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            // Codes without a case end here. Among the constants above, these include 2, 4 and 29.
            default: {
                SpecCompanion companion = ArraySpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
