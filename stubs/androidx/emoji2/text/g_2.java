// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig: b is its metadata loader.
package androidx.emoji2.text;

public final class g_2 {
    public final i_2 b;

    public g_2(i_2 loader) {
        this.b = loader;
    }
}
