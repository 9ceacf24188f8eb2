// Stands for androidx.recyclerview.widget.RecyclerView.State (R8 name): the real state it was drawn with.
package m0;

import androidx.recyclerview.widget.RecyclerView;

public final class V_2 {
    public final RecyclerView.State state;

    public V_2(RecyclerView.State state) {
        this.state = state;
    }
}
