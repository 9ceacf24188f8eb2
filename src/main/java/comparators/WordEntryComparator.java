package comparators;

import java.util.Comparator;

/**
 * Orders the example-word entries of one reading ("word#kana@romaji&flag"): highlighted words
 * (flag other than "0") come first, then shorter words before longer ones. The kind only tells the
 * kun rows (20) from the on rows (21); both use the same order.
 */
public final class WordEntryComparator implements Comparator<String> {
    public final int kind;

    public WordEntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String first, String second) {
        int byHighlight = Boolean.compare(!isHighlighted(first), !isHighlighted(second));
        if (byHighlight != 0) {
            return byHighlight;
        }
        return Integer.compare(word(first).length(), word(second).length());
    }

    private static boolean isHighlighted(String entry) {
        int flag = entry.indexOf('&');
        return flag >= 0 && !entry.substring(flag + 1).equals("0");
    }

    private static String word(String entry) {
        int end = entry.length();
        for (char separator : new char[]{'#', '&'}) {
            int index = entry.indexOf(separator);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        return entry.substring(0, end);
    }
}
