// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback.
package emoji;

import metadata.EmojiTypefaceHolder;

/**
 * An interface here; emoji2's is an abstract class.
 */
public interface MetadataLoadCallback {
    void onLoaded(EmojiTypefaceHolder metadata);

    void onFailed(Throwable throwable);
}
