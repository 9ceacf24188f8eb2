// Stand-in for Firebase Performance's component registrar (not served): a is its component factory.
package com.google.firebase.perf;

public class FirebasePerfRegistrar {
    public static Object a(E0.d container) {
        return null;
    }
}
