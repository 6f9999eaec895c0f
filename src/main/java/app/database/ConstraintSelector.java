/*
 * A shared, immutable strategy object whose single int picks behaviour in validate and fromBundle.
 * Every other method ignores kind and forwards to a database, extractor or bundle helper. The
 * static KIND constants are reusable instances, and because the constructor is public, other kinds
 * can also be built.
 */
package app.database;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.aj_2;

import java.util.List;
import java.util.Map;

import callbacks.Callbacks;
import callbacks.Event;
import media.Extractor;
import media.ExtractorsFactory;
import androidx.arch.core.util.Function;
import sqlite.SqliteDatabase;
import validation.Flagged;
import validation.Validatable;

public final class ConstraintSelector implements Function, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.e.l_2, ExtractorsFactory, Callbacks.Listener, Validatable, Flagged {
    public static final ConstraintSelector KIND_0 = new ConstraintSelector(0);
    public static final ConstraintSelector KIND_1 = new ConstraintSelector(1);
    public static final ConstraintSelector KIND_2 = new ConstraintSelector(2);
    public static final ConstraintSelector KIND_3 = new ConstraintSelector(3);
    public static final ConstraintSelector KIND_4 = new ConstraintSelector(4);
    public static final ConstraintSelector KIND_5 = new ConstraintSelector(5);
    public static final ConstraintSelector KIND_6 = new ConstraintSelector(6);
    public static final ConstraintSelector KIND_7 = new ConstraintSelector(7);
    public static final ConstraintSelector KIND_9 = new ConstraintSelector(9);
    public static final ConstraintSelector KIND_10 = new ConstraintSelector(10);
    public static final ConstraintSelector KIND_11 = new ConstraintSelector(11);
    public static final ConstraintSelector KIND_13 = new ConstraintSelector(13);
    public static final ConstraintSelector KIND_14 = new ConstraintSelector(14);
    public static final ConstraintSelector KIND_15 = new ConstraintSelector(15);
    public static final ConstraintSelector KIND_20 = new ConstraintSelector(20);
    public static final ConstraintSelector KIND_21 = new ConstraintSelector(21);
    public static final ConstraintSelector KIND_22 = new ConstraintSelector(22);
    public static final ConstraintSelector KIND_24 = new ConstraintSelector(24);
    public static final ConstraintSelector KIND_25 = new ConstraintSelector(25);
    public static final ConstraintSelector KIND_26 = new ConstraintSelector(26);
    public static final ConstraintSelector KIND_27 = new ConstraintSelector(27);
    public static final ConstraintSelector KIND_28 = new ConstraintSelector(28);
    public static final ConstraintSelector KIND_29 = new ConstraintSelector(29);
    public final int kind;

    public ConstraintSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        return ((SqliteDatabase) object).readProperty();
    }

    /**
     * Returns a new one-element array on each call, so a caller may modify it without affecting
     * later calls.
     */
    public Extractor[] createDefaultExtractors() {
        return new Extractor[]{new media.Mp3Extractor(0, -9223372036854775807L)};
    }

    /**
     * Kinds 7, 8 and 15 to 18 require a non-empty String, kinds 9, 10, 12 and 19 a non-negative
     * Long, and any other kind a Double within 0 to 1 inclusive. For example, KIND_0 accepts 0.5
     * and 1.0 but rejects 1.5, and KIND_9 rejects -1L. An argument of the wrong type throws
     * ClassCastException, and null throws NullPointerException.
     */
    @Override
    public boolean validate(Object object) {
        switch (this.kind) {
            case 7:
            case 8:
            case 15:
            case 16:
            case 17:
            case 18:
                return ((String) object).length() >= 1;
            case 9:
            case 10:
            case 12:
            case 19:
                return (Long) object >= 0L;
            default: {
                double value = (Double) object;
                return value >= 0.0 && value <= 1.0;
            }
        }
    }

    /**
     * Ignores the uri and map and returns the same kind of default single-extractor array as
     * createDefaultExtractors.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return this.createDefaultExtractors();
    }

    /**
     * True for any list with at least one element; an empty list is rejected.
     */
    @Override
    public boolean isValid(List list) {
        return list.size() >= 1;
    }

    /**
     * Passes this instance, the uri and the map on to b0_2.a and returns the array it builds.
     */
    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public void accept(Object object) {
        ((com.applovin.exoplayer2.d.g_2.a_2) object).c();
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.a_2.b();
    }

    @Override
    public void onEvent(Event event) {
        // Nothing to do.
    }

    /**
     * Kind 1 restores through aj_2.c; every other kind, including 0, goes through x_2.c.
     */
    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                return aj_2.c(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }
}
