// Stand-in for androidx.core's TypefaceCompat implementation: builds the typeface from the font file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;

public final class TypefaceBuilder {
    public static final TypefaceBuilder impl = new TypefaceBuilder();

    public Typeface create(Context context, FontInfo[] fonts, int style) {
        return null;
    }
}
