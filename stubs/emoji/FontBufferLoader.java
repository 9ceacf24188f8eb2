// Stands for androidx.core.graphics.TypefaceCompatUtil: mapFile is mmap.
package emoji;

import android.content.Context;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

import androidx.core.graphics.TypefaceCompatUtil;

public final class FontBufferLoader {
    private FontBufferLoader() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        ByteBuffer buffer = TypefaceCompatUtil.mmap(context, null, uri);
        return buffer instanceof MappedByteBuffer ? (MappedByteBuffer) buffer : null;
    }
}
