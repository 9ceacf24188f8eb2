// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader: a is load.
package androidx.emoji2.text;

public interface i_2 {
    void a(k_2 callback);
}
