package app.characters;

import android.view.View;
import android.widget.TextView;

import m0.Y_2;

/**
 * Only one of the two views is set, chosen by the inflated layout. The other stays null.
 */
public final class FilterViewHolder extends Y_2 {
    public TextView textView;
    public TextView textViewHeader;

    public final TextView getTextView() {
        return this.textView;
    }

    public FilterViewHolder(View view) {
        super(view);
    }
}
