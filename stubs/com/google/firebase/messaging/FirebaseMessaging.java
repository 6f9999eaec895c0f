// Stands in for Firebase Messaging (not served here, members as the tree names them): auto-init
// (g, off unless a test turns it on) and the token sync it starts (g()). Nothing is sent.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();
    public int syncsStarted;

    public void g() {
        syncsStarted++;
    }

    public static class AutoInit {
        public boolean enabled;

        public boolean b() {
            return enabled;
        }
    }
}
