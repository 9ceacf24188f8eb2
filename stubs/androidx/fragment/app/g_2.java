// Stands for androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup (R8 name): j is getSpanSize.
package androidx.fragment.app;

import androidx.recyclerview.widget.GridLayoutManager;

public abstract class g_2 extends GridLayoutManager.SpanSizeLookup {
    public abstract int j(int position);

    @Override
    public int getSpanSize(int position) {
        return j(position);
    }
}
