// Stands for kotlin.text.StringsKt under a readable name: keyOf is last().
package g5;

import kotlin.text.StringsKt;

public final class StringChecks {
    private StringChecks() {
    }

    public static char keyOf(CharSequence text) {
        return StringsKt.last(text);
    }
}
