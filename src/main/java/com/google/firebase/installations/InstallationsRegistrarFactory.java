package com.google.firebase.installations;

import ue.c_2;
import ue.e_2;

public final class InstallationsRegistrarFactory implements e_2 {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final InstallationsRegistrarFactory INSTANCE = new InstallationsRegistrarFactory();

    // Appends each number followed by its text.
    public static void appendValues(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public Object b(c_2 container) {
        // Builds the value through FirebaseInstallationsRegistrar from the given container.
        return FirebaseInstallationsRegistrar.a(container);
    }
}
