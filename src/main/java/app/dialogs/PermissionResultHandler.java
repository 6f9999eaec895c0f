/*
 * Shared callback object. The same class answers activity results, bundle restoration, extractor
 * creation, a lock-timeout mapping, a release hook, and single-value and list validation. Each
 * static instance fixes a kind number when it is created. validate casts the boxed argument to
 * Long, Double or String according to the kind and tests its range or length, while isValid only
 * checks that a list has at least one element. restoreFromBundle rebuilds a p0_2 from nested
 * bundles and uses a default part wherever a sub-bundle is absent. The permission sheet uses the
 * kind 0 instance as its permission result callback, whose onActivityResult does nothing.
 */
package app.dialogs;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.applovin.exoplayer2.d.h0;

import app.rules.SqliteEventStore;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.args.p0_2;
import app.args.q0_2;
import app.args.r0_2;

import app.callbacks.v0_2;

import zi.a1_2;
import zi.a2_2;
import zi.c3_2;
import zi.d2_2;
import zi.e2_2;
import zi.f2_2;
import zi.g2_2;
import zi.i2_2;
import zi.l1_2;
import zi.l2_2;
import zi.m3_2;
import zi.n2_2;
import zi.o0;
import zi.o2;
import zi.q1_2;
import zi.t0_2;
import zi.x1_2;
import zi.x3_2;
import zi.x_2;
import zi.y0_2;

/**
 * One class serving several callback interfaces. kind picks the branch in validate and isValid, while the
 * other methods ignore it. Field names do not always match the branch their kind selects.
 */
public final class PermissionResultHandler implements ActivityResultCallback,
        com.applovin.exoplayer2.d.h_2.a_2, SqliteEventStore.Function, app.args.BundleValue.Deserializer,
        media.ExtractorsFactory, validation.Flagged, validation.Validatable {

    /**
     * Kind 0 is the permission result callback. In validate and isValid it falls to the default branch.
     */
    public static final PermissionResultHandler permissionResultHandler = new PermissionResultHandler(0);
    /**
     * Kind 1 has no case of its own in either switch, so it takes both default branches: validate
     * requires a non-empty String, and isValid requires a list of one or more elements.
     */
    public static final PermissionResultHandler nonEmptyStringCheck = new PermissionResultHandler(1);
    /**
     * Kind 3 also takes both default branches, so it behaves exactly like kind 1.
     */
    public static final PermissionResultHandler stringLengthCheck = new PermissionResultHandler(3);
    /**
     * Kind 4 has no validate case, so validate casts its argument to String. Passing a Long, for
     * example 5L, throws ClassCastException.
     */
    public static final PermissionResultHandler nonNegativeLongCheck = new PermissionResultHandler(4);
    /**
     * Kind 5 in validate tests >= 0, so 0L passes.
     */
    public static final PermissionResultHandler positiveLongCheck = new PermissionResultHandler(5);
    /**
     * Kind 7 requires a Double strictly above zero. 0.5 passes, while 0.0 and -1.0 fail.
     */
    public static final PermissionResultHandler positiveDoubleCheck = new PermissionResultHandler(7);
    /**
     * Kind 8 selects a list case in isValid. validate for this kind still takes the default String
     * branch.
     */
    public static final PermissionResultHandler nonEmptyListCheck = new PermissionResultHandler(8);
    public static final PermissionResultHandler listSizeCheck = new PermissionResultHandler(9);
    /**
     * Kind 10 checks a Long against >= 0 in validate. isValid for this kind takes the default list
     * branch.
     */
    public static final PermissionResultHandler listNonEmptyCheck = new PermissionResultHandler(10);
    public static final PermissionResultHandler listValidationCheck = new PermissionResultHandler(11);
    public static final PermissionResultHandler listCheckTwelve = new PermissionResultHandler(12);
    /**
     * Kind 13 requires a Long of at least 0.
     */
    public static final PermissionResultHandler longRangeCheck = new PermissionResultHandler(13);
    public static final PermissionResultHandler longValidationCheck = new PermissionResultHandler(14);
    /**
     * Kind 16 requires a String of length 1 or more.
     */
    public static final PermissionResultHandler stringValidationCheck = new PermissionResultHandler(16);
    public static final PermissionResultHandler longCheckEighteen = new PermissionResultHandler(18);
    public static final PermissionResultHandler longCheckTwenty = new PermissionResultHandler(20);
    public static final PermissionResultHandler longCheckTwentyOne = new PermissionResultHandler(21);
    public static final PermissionResultHandler longCheckTwentyTwo = new PermissionResultHandler(22);
    /**
     * Kind 23 accepts a Double from 0.0 to 1.0 inclusive. 1.0 passes and 1.01 fails.
     */
    public static final PermissionResultHandler unitIntervalCheck = new PermissionResultHandler(23);
    /**
     * Kind 24 has no validate case, so validate casts its argument to String and requires it to be
     * non-empty.
     */
    public static final PermissionResultHandler doubleCheckTwentyFour = new PermissionResultHandler(24);
    public static final PermissionResultHandler longCheckTwentySeven = new PermissionResultHandler(27);
    /**
     * Kind 28 requires a Long of at least 0, the same test as kind 27.
     */
    public static final PermissionResultHandler longCheckTwentyEight = new PermissionResultHandler(28);
    /**
     * Kind 29 takes the default branches: a non-empty String in validate and a non-empty list in
     * isValid.
     */
    public static final PermissionResultHandler longCheckTwentyNine = new PermissionResultHandler(29);
    // Selects which of the shared behaviours this instance performs.
    public final int kind;

    public PermissionResultHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a one-element array holding a new b9.e_2(0). length starts at 1 to size the array,
     * then drops to 0 to index its only slot.
     */
    public media.Extractor[] createExtractors() {
        int length = 1;
        media.Extractor[] extractors = new media.Extractor[length];
        length--;
        extractors[length] = new b9.e_2(0);
        return extractors;
    }

    @Override
    public media.Extractor[] createExtractors(Uri uri, Map headers) {
        // Ignores uri and headers, so every source gets the same single-extractor array.
        return createExtractors();
    }

    @Override
    public app.args.BundleValue restoreFromBundle(Bundle bundle) {
        app.args.BundleValue.Deserializer deserializer;
        Bundle audioBundle;
        p0_2.g_2 audio;
        Bundle videoBundle;
        r0_2 video;
        Bundle metadataBundle;
        p0_2.e_2 metadata;
        Bundle subtitlesBundle;
        p0_2.j_2 subtitle;

        // getString with a default returns that default when the key is absent or maps to null. id
        // is therefore non-null before requireNonNull runs.
        String id = bundle.getString(p0_2.d(0), "");
        Objects.requireNonNull(id);
        // Each of the four nested bundles is optional. An absent one takes a shared default
        // instance, and a present one goes through that part's deserializer.
        audioBundle = bundle.getBundle(p0_2.d(1));
        if (audioBundle == null) {
            audio = p0_2.g_2.h;
        } else {
            deserializer = p0_2.g_2.i;
            audio = (p0_2.g_2) ((v0_2) deserializer).restoreFromBundle(audioBundle);
        }

        videoBundle = bundle.getBundle(p0_2.d(2));
        if (videoBundle == null) {
            video = r0_2.I;
        } else {
            deserializer = r0_2.J;
            video = (r0_2) ((q0_2) deserializer).restoreFromBundle(videoBundle);
        }

        metadataBundle = bundle.getBundle(p0_2.d(3));
        if (metadataBundle == null) {
            metadata = p0_2.e_2.i;
        } else {
            deserializer = p0_2.d_2.h;
            // The metadata deserializer p0_2.d_2.h is cast to SettingsResultHandler, so it must be
            // one or the cast throws. Its restoreFromBundle then runs whichever branch that
            // instance's kind selects.
            metadata = (p0_2.e_2) ((SettingsResultHandler) deserializer).restoreFromBundle(metadataBundle);
        }

        subtitlesBundle = bundle.getBundle(p0_2.d(4));
        if (subtitlesBundle == null) {
            subtitle = p0_2.j_2.f;
        } else {
            subtitle = p0_2.j_2.f;
            // The subtitle parts are read directly from the bundle: a Uri parcelable, a string and
            // a nested bundle, under the keys p0_2.j_2.b(0) to b(2). Each absent key leaves its
            // field null.
            p0_2.j_2.a_2 subtitleBuilder = new p0_2.j_2.a_2();
            subtitleBuilder.a = (Uri) subtitlesBundle.getParcelable(p0_2.j_2.b(0));
            subtitleBuilder.b = subtitlesBundle.getString(p0_2.j_2.b(1));
            subtitleBuilder.c = subtitlesBundle.getBundle(p0_2.j_2.b(2));
            subtitle = new p0_2.j_2(subtitleBuilder, null);
        }
        // The third constructor argument is null, because no key in the bundle supplies it.
        return new p0_2(id, metadata, null, audio, video, subtitle);
    }

    @Override
    public boolean isValid(List list) {
        // Every branch returns the same test, size at least 1, so an empty list fails and any
        // other list passes whatever the kind. The branches differ only in which static field they
        // load.
        switch (kind) {
            case 8: {
                o0.h_2 companion = o0.N;
                return list.size() >= 1;
            }
            case 9: {
                zi.j_2 companion = zi.p0_2.N;
                return list.size() >= 1;
            }
            case 11: {
                y0_2.d_2 companion = y0_2.D;
                return list.size() >= 1;
            }
            case 12: {
                a1_2.b_2 companion = a1_2.h;
                return list.size() >= 1;
            }
            case 18: {
                zi.j_2 companion = e2_2.J;
                return list.size() >= 1;
            }
            case 21: {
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
    public void release() {
        // Delegates to h0.a() and does not use kind.
        h0.a();
    }

    @Override
    public boolean validate(Object object) {
        // Each branch unboxes its argument with a cast, so the runtime type must match the branch.
        // A Long branch given an Integer throws ClassCastException, and a null argument throws
        // NullPointerException during unboxing or at s.length().
        switch (kind) {
            case 5: {
                long longValue = (Long) object;
                zi.h_2.b_2 companion = zi.h_2.e;
                return longValue >= 0L;
            }
            case 6: {
                String s = (String) object;
                zi.l_2.c_2.b_2 companion = zi.l_2.c_2.d;
                return s.length() >= 1;
            }
            case 7: {
                double doubleValue = (Double) object;
                x_2.c_2 companion = x_2.b_4;
                return doubleValue > 0.0;
            }
            case 10: {
                long longValue = (Long) object;
                t0_2.f_2 companion = t0_2.e_4;
                return longValue >= 0L;
            }
            case 13: {
                long longValue = (Long) object;
                l1_2.c_2 companion = l1_2.f;
                return longValue >= 0L;
            }
            case 14: {
                long longValue = (Long) object;
                q1_2 instance = q1_2.e_4;
                return longValue >= 0L;
            }
            case 15: {
                long longValue = (Long) object;
                x1_2 instance = x1_2.c;
                return longValue >= 0L;
            }
            case 16: {
                String s = (String) object;
                a2_2.g_2.g_3 companion = a2_2.g_2.f_4;
                return s.length() >= 1;
            }
            case 17: {
                long longValue = (Long) object;
                d2_2.g_2 companion = d2_2.J;
                return longValue >= 0L;
            }
            case 19: {
                String s = (String) object;
                f2_2.g_2 companion = f2_2.N;
                return s.length() >= 1;
            }
            case 20: {
                long longValue = (Long) object;
                zi.j_2 companion = g2_2.N;
                return longValue >= 0L;
            }
            case 22: {
                long longValue = (Long) object;
                zi.j_2 companion = i2_2.J;
                return longValue >= 0L;
            }
            case 23: {
                double doubleValue = (Double) object;
                expressions.ConstantExpression<Double> constant = l2_2.h_3;
                // Both ends are inclusive: 0.0 and 1.0 pass, while -0.1 and 1.5 fail. NaN fails
                // both comparisons.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 25: {
                String s = (String) object;
                o2.f_2 companion = o2.M;
                return s.length() >= 1;
            }
            case 26: {
                double doubleValue = (Double) object;
                c3_2.h_2 companion = c3_2.R;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 27: {
                long longValue = (Long) object;
                zi.j_2 companion = m3_2.R;
                return longValue >= 0L;
            }
            case 28: {
                long longValue = (Long) object;
                zi.j_2 companion = m3_2.R;
                return longValue >= 0L;
            }
            default: {
                String s = (String) object;
                expressions.ConstantExpression<Boolean> constant = x3_2.e;
                return s.length() >= 1;
            }
        }
    }

    @Override
    public Object apply(Object t) {
        // Never returns normally. The argument is cast to Throwable and wrapped as the cause of a
        // SynchronizationException with a lock-timeout message.
        Throwable throwable = (Throwable) t;
        transport.Encoding constant = SqliteEventStore.PROTOBUF_ENCODING;
        throw new transport.SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }

    @Override
    public void onActivityResult(Object result) {
        // Nothing to do: the permission sheet checks the permission again in onResume.
    }
}
