/*
 * Second shared callback object. Each static instance fixes a kind, and that kind picks a branch
 * in validate, restoreFromBundle and isValid. In restoreFromBundle, kind 1 builds a p0_2.d_2
 * configuration from two checked long values and three flags. Every other kind rebuilds an
 * AdPlaybackState from a list of group bundles plus three scalar values. The permission sheet
 * passes the kind 0 instance as the callback for its settings launcher, and then returns an
 * already completed task holding null.
 */
package app.dialogs;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import app.args.p0_2;

import qg.c1_2;

import app.callbacks.v0_2;

import zi.a1_2;
import zi.a2_2;
import zi.c3_2;
import zi.d2_2;
import zi.e2_2;
import zi.g2_2;
import zi.i2_2;
import zi.l1_2;
import zi.l2_2;
import zi.m3_2;
import zi.n2_2;
import zi.o0;
import zi.q1_2;
import zi.t0_2;
import zi.x1_2;
import zi.x2_2;
import zi.z0_2;

/**
 * Same pattern as PermissionResultHandler: kind selects the branch in validate, restoreFromBundle and isValid.
 * then and onActivityResult ignore it.
 */
public final class SettingsResultHandler implements ActivityResultCallback, app.args.BundleValue.Deserializer,
                                                    SuccessContinuation,
                                                    c1_2, validation.Flagged, validation.Validatable {

    public static final SettingsResultHandler settingsResultHandler = new SettingsResultHandler(0);
    /**
     * Kind 1 takes the second branch of restoreFromBundle. In validate and isValid it falls to the
     * defaults, which test a Long for >= 0 and a list for size >= 1.
     */
    public static final SettingsResultHandler settingsStringCheck = new SettingsResultHandler(1);
    /**
     * Kind 2 uses the default branch everywhere, so validate expects a Long of at least 0, not a
     * String.
     */
    public static final SettingsResultHandler settingsStringLengthCheck = new SettingsResultHandler(2);
    public static final SettingsResultHandler settingsLongCheck = new SettingsResultHandler(3);
    public static final SettingsResultHandler settingsLongCheckFour = new SettingsResultHandler(4);
    /**
     * Kind 5 rejects only the empty String, using isEmpty.
     */
    public static final SettingsResultHandler settingsLongCheckFive = new SettingsResultHandler(5);
    /**
     * Kind 7 validates a String of length 1 or more, so a Long argument throws ClassCastException.
     */
    public static final SettingsResultHandler settingsLongCheckSeven = new SettingsResultHandler(7);
    /**
     * Kind 9 selects a list case in isValid. validate for this kind takes the default Long branch.
     */
    public static final SettingsResultHandler settingsLongCheckNine = new SettingsResultHandler(9);
    public static final SettingsResultHandler settingsLongCheckTen = new SettingsResultHandler(10);
    /**
     * Kind 11 requires a Long of at least 0.
     */
    public static final SettingsResultHandler settingsListCheckEleven = new SettingsResultHandler(11);
    /**
     * Kind 12 accepts a Double in [0.0, 1.0]. 0.3 passes and 2.0 fails.
     */
    public static final SettingsResultHandler settingsListCheckTwelve = new SettingsResultHandler(12);
    public static final SettingsResultHandler settingsListCheckThirteen = new SettingsResultHandler(13);
    public static final SettingsResultHandler settingsLongCheckFifteen = new SettingsResultHandler(15);
    public static final SettingsResultHandler settingsLongCheckSixteen = new SettingsResultHandler(16);
    public static final SettingsResultHandler settingsLongCheckSeventeen = new SettingsResultHandler(17);
    /**
     * Kind 18 requires a Long of at least 0.
     */
    public static final SettingsResultHandler settingsLongCheckEighteen = new SettingsResultHandler(18);
    /**
     * Kind 19 selects a list case in isValid, but validate takes the default Long branch, so a
     * String argument throws ClassCastException.
     */
    public static final SettingsResultHandler settingsStringCheckNineteen = new SettingsResultHandler(19);
    public static final SettingsResultHandler settingsLongCheckTwenty = new SettingsResultHandler(20);
    /**
     * Kind 21 requires a Long of at least 0.
     */
    public static final SettingsResultHandler settingsLongCheckTwentyOne = new SettingsResultHandler(21);
    public static final SettingsResultHandler settingsLongCheckTwentyTwo = new SettingsResultHandler(22);
    public static final SettingsResultHandler settingsLongCheckTwentyThree = new SettingsResultHandler(23);
    /**
     * Kind 24 accepts a Double from 0.0 to 1.0 inclusive.
     */
    public static final SettingsResultHandler settingsLongCheckTwentyFour = new SettingsResultHandler(24);
    /**
     * Kind 25 has no validate case, so validate casts its argument to Long and requires it to be
     * at least 0.
     */
    public static final SettingsResultHandler settingsStringCheckTwentyFive = new SettingsResultHandler(25);
    /**
     * Kind 26 requires a Double strictly above zero.
     */
    public static final SettingsResultHandler settingsDoubleCheckTwentySix = new SettingsResultHandler(26);
    /**
     * Kind 27 requires a non-empty String.
     */
    public static final SettingsResultHandler settingsLongCheckTwentySeven = new SettingsResultHandler(27);
    public static final SettingsResultHandler settingsLongCheckTwentyEight = new SettingsResultHandler(28);
    public static final SettingsResultHandler settingsLongCheckTwentyNine = new SettingsResultHandler(29);
    // Selects which of the shared behaviours this instance performs.
    public final int kind;

    public SettingsResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean validate(Object object) {
        // The argument type must match the branch, because each cast throws ClassCastException on
        // a mismatch. A null argument fails with NullPointerException during unboxing or when the
        // String is read.
        switch (kind) {
            case 5: {
                String s = (String) object;
                validation.Flagged<String> validator = ii.d_2.a;
                return !s.isEmpty();
            }
            case 6: {
                long longValue = (Long) object;
                zi.h_2.b_2 companion = zi.h_2.e;
                return longValue >= 0L;
            }
            case 7: {
                String s = (String) object;
                zi.l_2.c_2.b_2 companion = zi.l_2.c_2.d;
                return s.length() >= 1;
            }
            case 8:
                return ((Long) object) >= 0L;
            case 11: {
                long longValue = (Long) object;
                t0_2.f_2 companion = t0_2.e_4;
                return longValue >= 0L;
            }
            case 12: {
                double doubleValue = (Double) object;
                zi.j_2 companion = z0_2.D;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 14: {
                long longValue = (Long) object;
                l1_2.c_2 companion = l1_2.f;
                return longValue >= 0L;
            }
            case 15: {
                long longValue = (Long) object;
                q1_2 instance = q1_2.e_4;
                return longValue >= 0L;
            }
            case 16: {
                long longValue = (Long) object;
                x1_2 instance = x1_2.c;
                return longValue >= 0L;
            }
            case 17: {
                String s = (String) object;
                a2_2.g_2.g_3 companion = a2_2.g_2.f_4;
                return s.length() >= 1;
            }
            case 18: {
                long longValue = (Long) object;
                d2_2.g_2 companion = d2_2.J;
                return longValue >= 0L;
            }
            case 21: {
                long longValue = (Long) object;
                zi.j_2 companion = g2_2.N;
                return longValue >= 0L;
            }
            case 23: {
                long longValue = (Long) object;
                zi.j_2 companion = i2_2.J;
                return longValue >= 0L;
            }
            case 24: {
                double doubleValue = (Double) object;
                expressions.ConstantExpression<Double> constant = l2_2.h_3;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 26: {
                double doubleValue = (Double) object;
                zi.j_2 companion = x2_2.M;
                // Strictly positive: 0.0 fails and 0.001 passes.
                return doubleValue > 0.0;
            }
            case 27: {
                String s = (String) object;
                c3_2.h_2 companion = c3_2.R;
                return s.length() >= 1;
            }
            case 28: {
                long longValue = (Long) object;
                zi.j_2 companion = m3_2.R;
                return longValue >= 0L;
            }
            default: {
                // The fallback for every kind without its own case, including 0, 1, 2, 9, 10 and
                // 25.
                long longValue = (Long) object;
                zi.j_2 companion = m3_2.R;
                return longValue >= 0L;
            }
        }
    }

    @Override
    public app.args.BundleValue restoreFromBundle(Bundle bundle) {
        // Although default is written first, Java matches case labels by value, not by order. Kind
        // 1 therefore reaches its own case, and every other kind runs this branch.
        switch (kind) {
            default: {
                // The group list is optional. A missing list gives zero groups; otherwise each
                // element is cast to Bundle and restored through AdGroup.CREATOR, which must be a
                // v0_2 or the cast throws.
                ArrayList segmentBundles = bundle.getParcelableArrayList(media.AdPlaybackState.keyForField(1));

                media.AdPlaybackState.AdGroup[] segments;
                if (segmentBundles == null) {
                    segments = new media.AdPlaybackState.AdGroup[0];
                } else {
                    segments = new media.AdPlaybackState.AdGroup[segmentBundles.size()];
                    for (int i = 0; i < segmentBundles.size(); i++) {
                        app.args.BundleValue.Deserializer<media.AdPlaybackState.AdGroup> creator = media.AdPlaybackState.AdGroup.CREATOR;
                        Bundle segmentBundle = (Bundle) segmentBundles.get(i);
                        segments[i] = (media.AdPlaybackState.AdGroup) ((v0_2) creator).restoreFromBundle(segmentBundle);
                    }
                }

                // Missing keys give 0 for durationUs and the constant shown for
                // requestedDurationUs. getInt without a default returns 0 for the last value.
                long durationUs = bundle.getLong(media.AdPlaybackState.keyForField(2), 0L);
                long requestedDurationUs = bundle.getLong(media.AdPlaybackState.keyForField(3), -9223372036854775807L);
                int positionInFirstPeriodUs = bundle.getInt(media.AdPlaybackState.keyForField(4));
                return new media.AdPlaybackState(null, segments, durationUs, requestedDurationUs, positionInFirstPeriodUs);
            }
            case 1: {
                app.args.BundleValue.Deserializer<p0_2.e_2> creator = p0_2.d_2.h;
                // Fields a to e are filled from keys b(0) to b(4), and config.a() builds the
                // result.
                p0_2.d_2.a_2 config = new p0_2.d_2.a_2();

                long exclusionStartTimeUs = bundle.getLong(p0_2.d_2.b(0), 0L);
                // The first value, which defaults to 0, is passed to media.Assertions.checkArgument together with the
                // non-negative test.
                media.Assertions.checkArgument(exclusionStartTimeUs >= 0L);
                config.a = exclusionStartTimeUs;

                // The variable is reused for the second value. An absent key yields
                // Long.MIN_VALUE, which the test accepts along with any non-negative value, while
                // a value such as -5 fails the test.
                exclusionStartTimeUs = bundle.getLong(p0_2.d_2.b(1), Long.MIN_VALUE);
                media.Assertions.checkArgument(exclusionStartTimeUs == Long.MIN_VALUE || exclusionStartTimeUs >= 0L);
                config.b = exclusionStartTimeUs;

                // All three flags default to false when their keys are absent.
                config.c = bundle.getBoolean(p0_2.d_2.b(2), false);
                config.d = bundle.getBoolean(p0_2.d_2.b(3), false);
                config.e = bundle.getBoolean(p0_2.d_2.b(4), false);

                return config.a();
            }
        }
    }

    @Override
    public Task then(Object result) {
        // A non-null result of another type makes this cast throw ClassCastException. After the
        // cast the value is not read, and a task already completed with null is returned.
        com.google.firebase.remoteconfig.internal.a_2.a_3 updateResult = (com.google.firebase.remoteconfig.internal.a_2.a_3) result;

        return Tasks.forResult(null);
    }

    @Override
    public boolean isValid(List list) {
        // As in the other handler, every branch tests size >= 1, so only an empty list fails. kind
        // changes only which static field is loaded.
        switch (kind) {
            case 9: {
                o0.h_2 companion = o0.N;
                return list.size() >= 1;
            }
            case 10: {
                zi.j_2 companion = zi.p0_2.N;
                return list.size() >= 1;
            }
            case 13: {
                a1_2.b_2 companion = a1_2.h;
                return list.size() >= 1;
            }
            case 19: {
                zi.j_2 companion = e2_2.J;
                return list.size() >= 1;
            }
            case 20: {
                zi.j_2 companion = g2_2.N;
                return list.size() >= 1;
            }
            case 22: {
                zi.j_2 companion = i2_2.J;
                return list.size() >= 1;
            }
            default: {
                zi.j_2 companion = n2_2.S;
                return list.size() >= 1;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Nothing to do: the permission sheet checks the permission again in onResume.
    }
}
