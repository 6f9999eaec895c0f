package com.google.firebase.installations;

import android.content.Context;

import ue.c_2;

/**
 * Stand-in for Firebase Installations' component registrar: its factory step (obfuscated a) builds
 * the installations component from the container's context.
 */
public class FirebaseInstallationsRegistrar {

    public static FirebaseInstallations a(c_2 container) {
        return new FirebaseInstallations(container.a(Context.class));
    }
}
