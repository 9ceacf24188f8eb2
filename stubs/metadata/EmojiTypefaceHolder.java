// Stand-in for androidx.emoji2.text.MetadataRepo: a typeface and its emoji metadata.
package metadata;

import android.graphics.Typeface;

public final class EmojiTypefaceHolder {
    public final Typeface typeface;
    public final Object metadataList;

    public EmojiTypefaceHolder(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
