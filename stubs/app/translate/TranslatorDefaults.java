// Stand-in for an ML Kit internal static (the default language pair).
package app.translate;

import base.StringPair;

public final class TranslatorDefaults {
    public static final StringPair DEFAULT_PAIR = new StringPair();

    private TranslatorDefaults() {
    }
}
