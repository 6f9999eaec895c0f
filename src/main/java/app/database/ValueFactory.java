/*
 * The KIND constants are reusable, immutable instances of one multi-purpose callback object; a
 * caller picks a constant and then uses the interface it needs. Restoring rebuilds either a
 * RatingKindTwo or a VideoDimensions from keyed bundle fields and uses fixed defaults for missing
 * keys. The other methods forward to a statement, an extractor helper or a listener, or test frame
 * ids.
 */
package app.database;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.i.ac_2;

import java.util.List;
import java.util.Map;

import androidx.arch.core.util.Function;
import app.args.RatingKindTwo;
import app.args.BundleValue;
import metadata.TagDecoder;
import app.media.MediaUtils;
import sqlite.SqliteStatement;
import validation.Flagged;
import validation.Validatable;
import video.VideoDimensions;

/**
 * Only validate and restoreFromBundle read kind; all other methods ignore it.
 */
public final class ValueFactory implements Function, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.p_2.a_2, BundleValue.Deserializer, TagDecoder.FramePredicate,
        Validatable, Flagged {
    public static final ValueFactory KIND_0 = new ValueFactory(0);
    public static final ValueFactory KIND_1 = new ValueFactory(1);
    public static final ValueFactory KIND_2 = new ValueFactory(2);
    public static final ValueFactory KIND_3 = new ValueFactory(3);
    public static final ValueFactory KIND_4 = new ValueFactory(4);
    public static final ValueFactory KIND_5 = new ValueFactory(5);
    public static final ValueFactory KIND_6 = new ValueFactory(6);
    public static final ValueFactory KIND_8 = new ValueFactory(8);
    public static final ValueFactory KIND_9 = new ValueFactory(9);
    public static final ValueFactory KIND_10 = new ValueFactory(10);
    public static final ValueFactory KIND_11 = new ValueFactory(11);
    public static final ValueFactory KIND_12 = new ValueFactory(12);
    public static final ValueFactory KIND_13 = new ValueFactory(13);
    public static final ValueFactory KIND_14 = new ValueFactory(14);
    public static final ValueFactory KIND_15 = new ValueFactory(15);
    public static final ValueFactory KIND_16 = new ValueFactory(16);
    public static final ValueFactory KIND_17 = new ValueFactory(17);
    public static final ValueFactory KIND_18 = new ValueFactory(18);
    public static final ValueFactory KIND_19 = new ValueFactory(19);
    public static final ValueFactory KIND_20 = new ValueFactory(20);
    public static final ValueFactory KIND_21 = new ValueFactory(21);
    public static final ValueFactory KIND_22 = new ValueFactory(22);
    public static final ValueFactory KIND_23 = new ValueFactory(23);
    public static final ValueFactory KIND_24 = new ValueFactory(24);
    public static final ValueFactory KIND_25 = new ValueFactory(25);
    public static final ValueFactory KIND_26 = new ValueFactory(26);
    public static final ValueFactory KIND_27 = new ValueFactory(27);
    public static final ValueFactory KIND_28 = new ValueFactory(28);
    public static final ValueFactory KIND_29 = new ValueFactory(29);
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 11, 12, 14, 17 and 21 need a non-negative Long, and kind 27 needs a Double within 0 to
     * 1 inclusive. Every other kind, listed or not, needs a non-empty String. So KIND_27 accepts
     * 0.25, while KIND_9 given 0.25 throws ClassCastException, and null fails with
     * NullPointerException.
     */
    @Override
    public boolean validate(Object object) {
        switch (this.kind) {
            case 11:
            case 12:
            case 14:
            case 17:
            case 21:
                return (Long) object >= 0L;
            case 27: {
                double value = (Double) object;
                return value >= 0.0 && value <= 1.0;
            }
            case 9:
            case 10:
            case 18:
            case 19:
            case 20:
            default:
                return ((String) object).length() >= 1;
        }
    }

    /**
     * Kind 5 builds a RatingKindTwo, and every other kind builds a VideoDimensions.
     */
    @Override
    public BundleValue restoreFromBundle(Bundle bundle) {
        switch (this.kind) {
            case 5: {
                // The stored field 0 is compared with 2 and the outcome goes to
                // MediaUtils.checkArgument. A missing key reads as -1 and so gives false.
                MediaUtils.checkArgument(bundle.getInt(RatingKindTwo.keyForField(0), -1) == 2);
                int maxStars = bundle.getInt(RatingKindTwo.keyForField(1), 5);
                float rating = bundle.getFloat(RatingKindTwo.keyForField(2), -1.0f);
                // -1.0f marks an absent rating: a bundle with only field 0 set to 2 gives new
                // RatingKindTwo(5), while a stored rating of 3.5 gives new RatingKindTwo(5, 3.5f).
                // A stored rating of exactly -1.0f takes the same one-argument path.
                return rating == -1.0f ? new RatingKindTwo(maxStars) : new RatingKindTwo(maxStars, rating);
            }
            default: {
                // Missing width, height and rotation fall back to 0 and the pixel ratio to 1.0, so
                // an empty bundle yields VideoDimensions(0, 0, 0, 1.0f).
                int width = bundle.getInt(VideoDimensions.keyForField(0), 0);
                int height = bundle.getInt(VideoDimensions.keyForField(1), 0);
                int rotation = bundle.getInt(VideoDimensions.keyForField(2), 0);
                float pixelRatio = bundle.getFloat(VideoDimensions.keyForField(3), 1.0f);
                return new VideoDimensions(width, height, rotation, pixelRatio);
            }
        }
    }

    /**
     * An empty list returns false; any list with one or more elements returns true.
     */
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    /**
     * Hands this instance, the uri and the map to b0_2.a and returns what it builds.
     */
    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public void accept(Object object) {
        ((com.applovin.exoplayer2.d.g_2.a_2) object).a();
    }

    /**
     * Executes the given statement and returns its result unchanged.
     */
    @Override
    public Object apply(Object object) {
        return ((SqliteStatement) object).executeForResult();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return ac_2.e();
    }

    // Accepts the frame ids COMM and MLLT; for major version 2 only the first three letters must match.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Any other majorVersion, such as 3 or 4, needs id3 to match as well; ids matching neither
        // pattern return false.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    /**
     * Builds a new ak_2 from the bundle on each call, whatever the kind.
     */
    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return new ak_2(bundle);
    }

    @Override
    public void invoke(Object object) {
        ((an.b_2) object).b();
    }
}
