// Stand-in for Firebase sessions' component registrar (not served): a..f are its component factories.
package com.google.firebase.sessions;

public class FirebaseSessionsRegistrar {
    public static Object a(E0.d container) {
        return null;
    }

    public static Object b(E0.d container) {
        return null;
    }

    public static Object c(E0.d container) {
        return null;
    }

    public static Object d(E0.d container) {
        return null;
    }

    public static Object e(E0.d container) {
        return null;
    }

    public static Object f(E0.d container) {
        return null;
    }
}
