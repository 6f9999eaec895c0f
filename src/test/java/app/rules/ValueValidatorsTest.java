/*
 * Checks the accept and reject boundaries of validator constants from ValueRules, FieldRule,
 * ValueRule, FieldValidator, TypedDispatcher and ParamValidator in plain JUnit, without
 * Robolectric. The first test probes each rule with values just inside and just outside its range.
 * The second covers NaN, null input, values of the wrong boxed type, and constants that fall
 * through to a shared default branch.
 */
package app.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.args.ValueRules;
import app.callbacks.TypedDispatcher;
import app.media.ParamValidator;
import media.validation.FieldValidator;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ValueValidatorsTest {

    /**
     * Shared inputs for the list rules: an empty list and a one-element list.
     */
    private static final List<String> EMPTY = Collections.emptyList();
    private static final List<String> ONE = Collections.singletonList("x");

    @Test
    public void valueValidatorsAcceptAndRejectByTheirRule() {
        assertTrue(ValueRules.nonNegativeLongRule.validate(0L));
        assertFalse(ValueRules.nonNegativeLongRule.validate(-1L));
        // 360 is the inclusive top of the angle range, and 361 is the first value rejected.
        assertTrue(ValueRules.angleRangeRule.validate(360L));
        assertFalse(ValueRules.angleRangeRule.validate(361L));
        assertTrue(ValueRules.unitIntervalDoubleRule.validate(1.0));
        // 1.0 is inside the unit interval, while a value just above it is not, so the top bound is
        // inclusive.
        assertFalse(ValueRules.unitIntervalDoubleRule.validate(1.0000001));
        // Zero fails this rule, so its lower bound is exclusive.
        assertFalse(ValueRules.positiveDoubleOrNonNegativeRule.validate(0.0));
        // A single space passes, so this rule tests that the string is non-empty, not that it is
        // non-blank.
        assertTrue(ValueRules.nonEmptyStringRule.validate(" "));
        assertFalse(ValueRules.nonEmptyStringRule4.validate(""));
        assertFalse(ValueRules.nonEmptyListRule.isValid(EMPTY));

        assertTrue(FieldRule.TYPE_17.validate(0L));
        assertFalse(FieldRule.TYPE_17.validate(-1L));
        assertFalse(FieldRule.TYPE_5.validate(""));
        assertTrue(FieldRule.TYPE_0.validate("a"));
        assertTrue(FieldRule.TYPE_9.isValid(ONE));
        // A null name passes this check.
        assertTrue(FieldRule.TYPE_0.isNameValid(null));

        // ValueRule 11 accepts 99 and rejects 100, the same bound as PERCENTAGE below.
        assertTrue(new ValueRule(11).validate(99L));
        assertFalse(new ValueRule(11).validate(100L));
        assertTrue(ValueRule.TYPE_26.validate(0.0));
        assertFalse(ValueRule.TYPE_2.validate(0.0));
        assertFalse(ValueRule.TYPE_7.isValid(EMPTY));

        // 0 fails and 1 passes, so this long rule needs a strictly positive value, while
        // VALIDATOR_5 also accepts 0.
        assertFalse(FieldValidator.VALIDATOR_18.validate(0L));
        assertTrue(FieldValidator.VALIDATOR_18.validate(1L));
        assertTrue(FieldValidator.VALIDATOR_5.validate(0L));
        assertTrue(FieldValidator.VALIDATOR_0.validate(360L));
        assertFalse(FieldValidator.VALIDATOR_0.validate(361L));
        assertFalse(FieldValidator.VALIDATOR_17.validate(1.01));
        assertFalse(FieldValidator.VALIDATOR_27.validate(""));

        assertTrue(TypedDispatcher.PERCENTAGE.validate(99L));
        assertFalse(TypedDispatcher.PERCENTAGE.validate(100L));
        assertTrue(TypedDispatcher.UNIT_INTERVAL.validate(0.0));
        assertTrue(TypedDispatcher.NON_BLANK_STRING.validate(" "));
        // ALWAYS accepts even null.
        assertTrue(TypedDispatcher.ALWAYS.validate(null));
        assertFalse(TypedDispatcher.POSITIVE_DOUBLE.validate(0.0));
        assertTrue(TypedDispatcher.NON_NEGATIVE_DOUBLE.validate(0.0));
        // 0.0 passes and -0.5 fails, so zero is the inclusive lower bound.
        assertFalse(TypedDispatcher.NON_NEGATIVE_DOUBLE.validate(-0.5));
        assertTrue(TypedDispatcher.NON_EMPTY_LIST.isValid(ONE));

        assertTrue(ParamValidator.VALIDATOR_6.validate("a"));
        assertFalse(ParamValidator.VALIDATOR_13.validate(1.5));
        assertFalse(ParamValidator.VALIDATOR_26.validate(0.0));
        assertFalse(ParamValidator.VALIDATOR_0.validate(-1L));
        assertFalse(ParamValidator.VALIDATOR_0.isValid(EMPTY));
    }

    @Test
    public void validatorsRejectNaNAndThrowOnWrongOrMissingValues() {
        // Comparisons with NaN are all false, so both interval checks reject it.
        assertFalse(ValueRules.unitIntervalDoubleRule.validate(Double.NaN));
        assertFalse(TypedDispatcher.POSITIVE_DOUBLE.validate(Double.NaN));
        // A null string fails the argument check; a value of the wrong type fails its cast.
        assertThrows(NullPointerException.class, () -> FieldRule.TYPE_5.validate(null));
        assertThrows(NullPointerException.class, () -> FieldValidator.VALIDATOR_4.isValid(null));
        // An Integer 1 reaches a cast to Long, and boxed values do not widen, so the cast throws.
        assertThrows(ClassCastException.class, () -> ValueRules.nonNegativeLongRule.validate(1));
        // The constants named as long or list rules but without a case of their own reach the
        // positive-Double default, as the library's merged lambdas do.
        assertFalse(TypedDispatcher.NON_NEGATIVE_LONG.validate(0.0));
        // A Long reaching the Double default fails its cast, while 0.0 passes the cast but fails
        // the greater-than-zero test.
        assertThrows(ClassCastException.class, () -> TypedDispatcher.NON_NEGATIVE_LONG.validate(1L));
    }
}
