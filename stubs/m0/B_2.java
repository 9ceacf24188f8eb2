// Stands for androidx.recyclerview.widget.RecyclerView.Adapter (R8 name): the real Adapter, whose calls go to a() getItemCount, c() getItemViewType, d() onBindViewHolder, e() onCreateViewHolder.
package m0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class B_2 extends RecyclerView.Adapter<Y_2> {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void d(Y_2 holder, int position);

    public abstract Y_2 e(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(Y_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public Y_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }
}
