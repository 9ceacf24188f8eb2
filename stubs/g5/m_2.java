// Stands for kotlin.text.StringsKt__StringsJVMKt (R8 name): f is replace(old, new).
package g5;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static String f(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
