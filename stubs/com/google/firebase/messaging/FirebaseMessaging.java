// Stands in for Firebase Messaging (not served here): auto-init (autoInit, off unless a test turns
// it on) and the token sync it starts (startSyncIfNecessary()). Nothing is sent.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit autoInit = new AutoInit();
    public int syncsStarted;

    public void startSyncIfNecessary() {
        syncsStarted++;
    }

    public static class AutoInit {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
