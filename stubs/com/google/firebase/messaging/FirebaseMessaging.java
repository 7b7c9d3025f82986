// Stand-in for Firebase's FirebaseMessaging (R8 member names): c() is getInstance, i() is
// setAutoInitEnabled and e is its AutoInit, whose c() says whether auto-init is on (on unless set).
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public static final class AutoInit {
        private volatile Boolean autoInitEnabled;

        public boolean c() {
            Boolean enabled = autoInitEnabled;
            return enabled == null || enabled;
        }

        void set(boolean enabled) {
            autoInitEnabled = enabled;
        }
    }

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final AutoInit e = new AutoInit();

    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    public void i(Boolean enabled) {
        e.set(enabled);
    }
}
