// Stand-in for ML Kit's language-code formatter: a code stays as it is.
package app.translate;

public final class LanguageCodes {
    private LanguageCodes() {
    }

    public static String format(String language) {
        return language;
    }
}
