// Stands for androidx.recyclerview.widget.RecyclerView.ItemDecoration (R8 name): onDrawOver goes to e().
package m0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class G_2 extends RecyclerView.ItemDecoration {
    public void e(Canvas canvas, RecyclerView parent, V_2 state) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        e(canvas, parent, new V_2(state));
    }
}
