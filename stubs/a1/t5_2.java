// Stand-in for androidx.emoji2.text.DefaultEmojiCompatConfig.create: no font provider here, so none.
package a1;

import android.content.Context;

public final class t5_2 {
    private t5_2() {
    }

    public static androidx.emoji2.text.g_2 a(Context context) {
        return null;
    }
}
