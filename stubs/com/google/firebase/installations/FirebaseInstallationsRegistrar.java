package com.google.firebase.installations;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

/**
 * Stand-in for Firebase Installations' component registrar: its factory step builds
 * the installations component from the container's context.
 */
public class FirebaseInstallationsRegistrar {

    public static FirebaseInstallations buildInstallations(ComponentContainer container) {
        return new FirebaseInstallations(container.get(Context.class));
    }
}
