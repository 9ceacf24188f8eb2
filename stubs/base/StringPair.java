// Stand-in for ML Kit's language pair (a pair of language codes).
package base;

public final class StringPair {
    public String first;
    public String second;
}
