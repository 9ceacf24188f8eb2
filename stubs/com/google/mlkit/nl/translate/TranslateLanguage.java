// Stand-in for ML Kit's TranslateLanguage (ML Kit translate is not served): the language codes the app uses.
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ARABIC = "ar";
    public static final String CHINESE = "zh";
    public static final String ENGLISH = "en";
    public static final String FRENCH = "fr";
    public static final String GERMAN = "de";
    public static final String HINDI = "hi";
    public static final String INDONESIAN = "id";
    public static final String ITALIAN = "it";
    public static final String JAPANESE = "ja";
    public static final String KOREAN = "ko";
    public static final String PORTUGUESE = "pt";
    public static final String RUSSIAN = "ru";
    public static final String SPANISH = "es";
    public static final String THAI = "th";
    public static final String VIETNAMESE = "vi";

    private TranslateLanguage() {
    }
}
