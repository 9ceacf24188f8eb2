// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback: a is onFailed.
package a1;

public interface u5_2 {
    void a(Throwable throwable);
}
