// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (R8 name).
package m0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Y_2 extends RecyclerView.ViewHolder {
    public Y_2(View itemView) {
        super(itemView);
    }
}
