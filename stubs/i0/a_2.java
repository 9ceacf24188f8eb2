// Stands for an R8 outline helper: appends two strings to a builder and returns its text.
package i0;

public final class a_2 {
    private a_2() {
    }

    public static String m(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
