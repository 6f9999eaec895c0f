/*
 * Type-coded rule objects that each answer several callback interfaces: an emptiness test on a
 * cursor, non-empty checks for strings and lists, non-negative checks for longs, rating
 * restoration from a Bundle, and creation of extractors and view holders. The int type fixed at
 * construction is the only state. Only validate and isValid branch on it; apply,
 * restoreFromBundle, both createExtractors overloads, isNameValid and createViewHolder behave the
 * same for every code. Instances never change after construction, so one static constant can serve
 * any number of callers and calls.
 */
package app.rules;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import app.args.BundleValue;
import app.args.RatingKindOne;
import app.args.RatingKindThree;
import app.args.RatingKindTwo;
import app.args.RatingKindZero;
import app.args.RatingValue;

import checks.ArgChecker;

import expressions.Evaluable;

import format.StoreFormat;

import kotlin.jvm.functions.Function3;

import media.Extractor;
import media.ExtractorsFactory;

import naming.NameChecker;

import org.json.JSONObject;

import parsing.ParseContext;

import schema.ChildrenSpec;
import schema.CollectionSpec;
import schema.CounterSpec;
import schema.DelaySpec;
import schema.DurationSpec;
import schema.ElementsSpec;
import schema.FlagSpec;
import schema.FractionSpec;
import schema.IdSpec;
import schema.IndexSpec;
import schema.ItemsSpec;
import schema.KeySpec;
import schema.LabelSpec;
import schema.LimitSpec;
import schema.ListSpec;
import schema.NameSpec;
import schema.OptionsSpec;
import schema.PositionSpec;
import schema.ReferenceSpec;
import schema.SequenceSpec;
import schema.SetSpec;
import schema.SpecCompanion;
import schema.StartSpec;
import schema.TitleSpec;

import streams.StreamExtractor;

import ui.BasicHolder;
import ui.ItemView;
import ui.ViewHolderFactory;

import validation.Flagged;
import validation.Validatable;

/**
 * Each constant wraps one type code for the two switches below. Other codes can still be built
 * through the public constructor. A code that names no case in a switch goes to that switch's
 * default branch.
 */
public final class FieldRule implements CursorStore.Cursorable, BundleValue.Deserializer, ExtractorsFactory, ViewHolderFactory, NameChecker, Validatable, Flagged {
    public static final FieldRule TYPE_0 = new FieldRule(0);
    public static final FieldRule TYPE_1 = new FieldRule(1);
    public static final FieldRule TYPE_3 = new FieldRule(3);
    public static final FieldRule TYPE_4 = new FieldRule(4);
    public static final FieldRule TYPE_5 = new FieldRule(5);
    public static final FieldRule TYPE_8 = new FieldRule(8);
    public static final FieldRule TYPE_9 = new FieldRule(9);
    public static final FieldRule TYPE_10 = new FieldRule(10);
    public static final FieldRule TYPE_12 = new FieldRule(12);
    public static final FieldRule TYPE_13 = new FieldRule(13);
    public static final FieldRule TYPE_14 = new FieldRule(14);
    public static final FieldRule TYPE_17 = new FieldRule(17);
    public static final FieldRule TYPE_18 = new FieldRule(18);
    public static final FieldRule TYPE_20 = new FieldRule(20);
    public static final FieldRule TYPE_21 = new FieldRule(21);
    public static final FieldRule TYPE_22 = new FieldRule(22);
    public static final FieldRule TYPE_23 = new FieldRule(23);
    public static final FieldRule TYPE_24 = new FieldRule(24);
    public static final FieldRule TYPE_26 = new FieldRule(26);
    public static final FieldRule TYPE_27 = new FieldRule(27);
    public static final FieldRule TYPE_28 = new FieldRule(28);
    public static final FieldRule TYPE_29 = new FieldRule(29);

    /**
     * The final type code is read by validate and isValid to pick a branch. Because it is final, a
     * rule never changes which branch it takes.
     */
    public final int type;

    public FieldRule(int type) {
        this.type = type;
    }

    /**
     * Only the row count is consulted, so the cursor's position is not moved. The result is a
     * boxed Boolean: a query that matched zero rows gives false, and one with three rows gives
     * true.
     */
    @Override
    public Object apply(Object source) {
        Cursor cursor = (Cursor) source;
        StoreFormat format = CursorStore.FORMAT;
        // Return true if the cursor is not empty
        return cursor.getCount() > 0;
    }

    /**
     * String branches accept text of length one or more, so "" fails and "a" passes. Long branches
     * accept zero and above, so -1 fails and 0 passes. The value is cast without a type test. A
     * Long sent to a string branch, or a String sent to a long branch, throws ClassCastException.
     * A null sent to a long branch throws when it is unboxed.
     */
    @Override
    public boolean validate(Object value) {
        int type = this.type;
        // Each type selects one rule; the static reads load the owning schema class first
        switch (type) {
            case 5: {
                String text = (String) value;
                Function3<String, JSONObject, ParseContext, String> reader = ReferenceSpec.READER;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 6: {
                String text = (String) value;
                SpecCompanion instance = SpecCompanion.INSTANCE;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 7: {
                // After unboxing, every value from 0 up to Long.MAX_VALUE passes, and only
                // negatives fail.
                long number = (Long) value;
                DelaySpec.Companion companion = DelaySpec.Companion;
                return number >= 0L;
            }
            case 8: {
                long number = (Long) value;
                Evaluable<Long> defaultValue = CounterSpec.DEFAULT_VALUE;
                return number >= 0L;
            }
            case 11: {
                long number = (Long) value;
                IndexSpec.Companion companion = IndexSpec.Companion;
                return number >= 0L;
            }
            case 13: {
                long number = (Long) value;
                LimitSpec instance = LimitSpec.INSTANCE;
                return number >= 0L;
            }
            case 14: {
                long number = (Long) value;
                PositionSpec.Companion companion = PositionSpec.Companion;
                return number >= 0L;
            }
            case 15: {
                String text = (String) value;
                SetSpec.Entry instance = SetSpec.Entry.INSTANCE;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 16: {
                String text = (String) value;
                LabelSpec.Entry.Companion companion = LabelSpec.Entry.Companion;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            case 17: {
                long number = (Long) value;
                TitleSpec.Companion companion = TitleSpec.Companion;
                return number >= 0L;
            }
            case 18: {
                long number = (Long) value;
                SpecCompanion companion = NameSpec.Companion;
                return number >= 0L;
            }
            case 19: {
                long number = (Long) value;
                SequenceSpec.Companion companion = SequenceSpec.Companion;
                return number >= 0L;
            }
            case 20: {
                long number = (Long) value;
                SpecCompanion companion = KeySpec.Companion;
                return number >= 0L;
            }
            case 22: {
                long number = (Long) value;
                SpecCompanion companion = CollectionSpec.Companion;
                return number >= 0L;
            }
            case 25: {
                long number = (Long) value;
                IdSpec.Companion companion = IdSpec.Companion;
                return number >= 0L;
            }
            case 27: {
                String text = (String) value;
                OptionsSpec.Companion companion = OptionsSpec.Companion;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
            // Any code without its own case lands here and is treated as a string that must be
            // non-empty. Codes 0, 1 and 28 of the constants above are examples.
            default: {
                String text = (String) value;
                Evaluable<Boolean> defaultValue = FlagSpec.DEFAULT_VALUE;
                ArgChecker.checkNotNullParameter(text, "it");
                return text.length() >= 1;
            }
        }
    }

    /**
     * Both overloads hand back a one-element array, so a caller always gets exactly one extractor
     * per request.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are ignored, and each call gets a new extractor array.
        return createExtractors();
    }

    public Extractor[] createExtractors() {
        // A new StreamExtractor is created per call, always constructed with 0.
        return new Extractor[]{new StreamExtractor(0)};
    }

    /**
     * The key holds an int code from 0 to 3. If the key is missing, the default -1 is returned and
     * the call ends in the exception, as it does for any code above 3. For example, a bundle
     * holding 2 under the key is routed to RatingKindTwo's deserializer, and that deserializer
     * reads the rest of the same bundle.
     */
    @Override
    public BundleValue restoreFromBundle(Bundle bundle) {
        BundleValue.Deserializer<RatingValue> deserializer = RatingValue.DESERIALIZER;
        // The stored rating type picks the concrete deserializer
        int ratingType = bundle.getInt(Integer.toString(0, Character.MAX_RADIX), /* default= */ -1);
        BundleValue rating;
        switch (ratingType) {
            case 0:
                rating = RatingKindZero.DESERIALIZER.restoreFromBundle(bundle);
                break;
            case 1:
                rating = RatingKindOne.DESERIALIZER.restoreFromBundle(bundle);
                break;
            case 2:
                rating = RatingKindTwo.DESERIALIZER.restoreFromBundle(bundle);
                break;
            case 3:
                rating = RatingKindThree.DESERIALIZER.restoreFromBundle(bundle);
                break;
            default:
                throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
        }
        // The cast throws ClassCastException if a kind deserializer returns a BundleValue that is
        // not a RatingValue.
        return (RatingValue) rating;
    }

    /**
     * Every branch applies the same test, at least one element. Branches differ only in which
     * schema class is touched before the test. An empty list returns false and a one-element list
     * returns true, whatever the code.
     */
    @Override
    public boolean isValid(List list) {
        int type = this.type;
        switch (type) {
            case 9: {
                SpecCompanion companion = ListSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 10: {
                SpecCompanion companion = ListSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 12: {
                SpecCompanion companion = ItemsSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                DurationSpec.Companion companion = DurationSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                StartSpec.Companion companion = StartSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 24: {
                SpecCompanion companion = ChildrenSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                SpecCompanion companion = ElementsSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
            // Codes without a case end here. Among the constants above, these include 0, 1 and 28.
            default: {
                SpecCompanion companion = FractionSpec.Companion;
                ArgChecker.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            }
        }
    }

    /**
     * Every name is accepted, including empty text, and the name is never inspected. The result
     * does not depend on the type code.
     */
    @Override
    public boolean isNameValid(String name) {
        NameChecker.Companion companion = NameChecker.Companion;
        return true;
    }

    /**
     * A new BasicHolder is built on each call and receives the parent and both handlers as given.
     * The type code plays no part, so every constant yields the same kind of holder.
     */
    @Override
    public ItemView.Holder createViewHolder(ViewGroup parent, ViewHolderFactory.FocusHandler nextFocus, ViewHolderFactory.SelectHandler onSelect) {
        return new BasicHolder(parent, nextFocus, onSelect);
    }
}
