// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (emoji2 is not used here): a context, a lock, an executor and a callback; it finds no font.
package androidx.emoji2.text;

import android.content.Context;

import java.util.concurrent.Executor;

import emoji.MetadataLoadCallback;
import androidx.core.provider.FontsContractCompat.FontInfo;

public final class o_2 implements i_2 {
    /** mContext */
    public final Context a;
    /** mLock */
    public final Object d = new Object();
    /** mExecutor */
    public Executor f;
    /** mCallback */
    public MetadataLoadCallback h;

    public o_2(Context context) {
        this.a = context;
    }

    /** retrieveFontInfo */
    public FontInfo d() {
        return new FontInfo(null, 0, 400, false, 1);
    }

    /** cleanUp */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }

    /** load */
    @Override
    public void a(k_2 callback) {
    }
}
