/*
 * A singleton ComponentFactory: create passes the container to
 * FirebaseInstallationsRegistrar.buildInstallations and returns its result. A static helper writes
 * two ints with a separator and a suffix into a StringBuilder.
 */
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InstallationsRegistrarFactory implements ComponentFactory {
    public static final InstallationsRegistrarFactory INSTANCE = new InstallationsRegistrarFactory();

    // Appends each number followed by its text.
    public static void appendValues(StringBuilder builder, int first, String separator, int second, String suffix) {
        // Example: first 3, separator "x", second 4 and suffix ";" append 3x4; to the builder.
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseInstallationsRegistrar.buildInstallations(container);
    }
}
