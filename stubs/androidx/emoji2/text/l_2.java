// Stand-in for androidx.emoji2.text.EmojiCompatInitializer.BackgroundDefaultLoader: a is its context.
package androidx.emoji2.text;

import android.content.Context;

public final class l_2 {
    public final Context a;

    public l_2(Context context) {
        this.a = context;
    }
}
