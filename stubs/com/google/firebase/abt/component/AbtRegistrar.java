// Stand-in for Firebase A/B testing's component registrar (not served): a is its component factory.
package com.google.firebase.abt.component;

public class AbtRegistrar {
    public static Object a(E0.d container) {
        return null;
    }
}
