// Stands for kotlin.text.StringsKt under a readable name: parseOrNull is toIntOrNull (null stays null).
package textutil;

import kotlin.text.StringsKt;

public final class IntParser {
    private IntParser() {
    }

    public static Integer parseOrNull(String text) {
        return text == null ? null : StringsKt.toIntOrNull(text);
    }
}
