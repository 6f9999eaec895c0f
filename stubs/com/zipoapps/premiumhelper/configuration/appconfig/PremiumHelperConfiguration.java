package com.zipoapps.premiumhelper.configuration.appconfig;

import android.os.Bundle;

import app.ratebar.RateBarDialogStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PremiumHelper SDK's configuration and its builder (a_2): it keeps what App puts
 * into them. a is the debug mode, i the main activity, j the launcher activity, b the default
 * values by key, d/g/h the start-like-pro, relaunch and one-time relaunch layouts.
 */
public class PremiumHelperConfiguration {

    public final Class<?> i;
    public final Class<?> j;
    public final Class<?> k;
    public final int[] c;
    public final int[] d;
    public final int[] e;
    public final int[] f;
    public final int[] g;
    public final int[] h;
    public final boolean a;
    public final boolean l;
    public final boolean m;
    public final RateBarDialogStyle n;
    public final Bundle o;
    public final Map<String, String> b;

    public PremiumHelperConfiguration(Class<?> i, Class<?> j, Class<?> k, int[] c, int[] d, int[] e, int[] f, int[] g, int[] h, boolean a, boolean l, boolean m, RateBarDialogStyle n, Bundle o, Map<String, String> b) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.a = a;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.b = b;
    }

    public static class a_2 {
        public final boolean a;
        public final Map<String, String> b = new HashMap<>();
        public int[] c = new int[0];
        public int[] d = new int[0];
        public int[] e = new int[0];
        public int[] f = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        public Class<?> i;
        public Class<?> j;
        public Class<?> k;
        public boolean l;
        public boolean m;
        public RateBarDialogStyle n;
        public final Bundle o = new Bundle();

        public a_2(boolean debugMode) {
            this.a = debugMode;
        }

        // Stores a typed value under its key, as a string.
        public <T> void a(config.AppConfiguration.Param<T> param, T value) {
            b.put(param.key, String.valueOf(value));
        }
    }
}
