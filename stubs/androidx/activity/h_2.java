// Stand-in for an obfuscated androidx.activity internal (the back-press fallback); a does nothing here.
package androidx.activity;

public final class h_2 {
    public static void a(h_2 target) {
    }
}
