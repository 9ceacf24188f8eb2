// Stands for androidx.core.content.ContextCompat (R8 name): b is getColor.
package z;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class h_2 {
    private h_2() {
    }

    public static int b(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
