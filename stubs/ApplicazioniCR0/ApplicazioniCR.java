// Plain stand-in for the runtime of the native code-protection tool (its native library is not here): it binds nothing, the classes' methods are written in Kotlin/Java.
package ApplicazioniCR0;

public final class ApplicazioniCR {
    private ApplicazioniCR() {
    }

    public static void registerNativesForClass(int index, Class<?> type) {
    }
}
