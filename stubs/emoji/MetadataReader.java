// Stand-in for androidx.emoji2.text.MetadataListReader (emoji2 is not used here): reads no metadata.
package emoji;

import java.nio.ByteBuffer;

public final class MetadataReader {
    private MetadataReader() {
    }

    public static Object read(ByteBuffer buffer) {
        return null;
    }
}
