// Stands for kotlin.text.StringsKt under a readable name: parseNumber is last(), trim, split, contains.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {
    }

    public static char parseNumber(String text) {
        return StringsKt.last(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
