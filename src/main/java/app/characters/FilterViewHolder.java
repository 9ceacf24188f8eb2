/*
 * Holds a filter grid row; FilterAdapter fills textView for entries or textViewHeader for headers
 * after construction.
 */
package app.characters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextView textViewHeader;

    public final TextView getTextView() {
        return this.textView;
    }

    public FilterViewHolder(View view) {
        super(view);
    }
}
