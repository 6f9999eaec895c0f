package com.solvobex.calculator.photo.vault.db;

import android.content.Context;

/**
 * The app's database. App initializes it at start; the view models reach it through Companion.
 */
public abstract class AppRoomDatabase {

    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;

    private static volatile Context applicationContext;

    public static final class Companion {
        public void initialize(Context context) {
            applicationContext = context.getApplicationContext();
        }
    }
}
