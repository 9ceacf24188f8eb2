// Stands for kotlin.text.StringsKt__StringsKt (R8 name); hands on to StringsKt.
package g5;

import java.util.List;

import kotlin.text.StringsKt;

public class e_2 {
    /** trim */
    public static CharSequence B(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains */
    public static boolean h(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** split by strings */
    public static List<String> u(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split by characters */
    public static List<String> w(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** lastOrNull: the most recent character of a history string, null when it is empty */
    public static Character o(CharSequence text) {
        return StringsKt.lastOrNull(text);
    }
}
