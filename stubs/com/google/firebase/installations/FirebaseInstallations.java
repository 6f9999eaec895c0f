package com.google.firebase.installations;

import android.content.Context;

/**
 * Stand-in for Firebase Installations: the installation of this app, on the context it was built
 * with; it reaches no server.
 */
public class FirebaseInstallations {

    public final Context context;

    public FirebaseInstallations(Context context) {
        this.context = context;
    }
}
