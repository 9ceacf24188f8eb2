// Stands for androidx.recyclerview.widget.DividerItemDecoration (R8 name); property a is its drawable.
package m0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class i_2 extends DividerItemDecoration {
    public i_2(Context context, int orientation) {
        super(context, orientation);
    }

    public Drawable getA() {
        return getDrawable();
    }

    public void setA(Drawable drawable) {
        setDrawable(drawable);
    }
}
