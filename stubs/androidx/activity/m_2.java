// Stand-in for an obfuscated androidx.activity internal (not identified); b does nothing here.
package androidx.activity;

public final class m_2 {
    public void b() {
    }
}
