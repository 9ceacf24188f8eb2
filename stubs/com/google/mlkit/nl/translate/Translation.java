// Stand-in for ML Kit's Translation entry point (ML Kit translate is not served).
package com.google.mlkit.nl.translate;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new TranslatorImpl(options);
    }
}
