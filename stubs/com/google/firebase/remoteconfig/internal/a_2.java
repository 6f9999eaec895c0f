// Stands in for a Firebase Remote Config internal class and its result type (obfuscated names), named only as a cast.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {

    public static final class a_3 {
    }
}
