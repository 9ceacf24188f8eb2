/*
 * Tells the filter dialog's grid how many columns each position spans, using the adapter's view
 * type.
 */
package app.characters;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calderix.selrovan.R;

public final class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FilterDialogFragment fragment;

    public FilterSpanSizeLookup(FilterDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // List items take one column, headers the full row
    @Override
    public final int getSpanSize(int position) {
        FilterAdapter adapter = this.fragment.adapterList;
        Integer viewType;
        // Before adapterList is set, every position gets 5.
        if (adapter != null) {
            viewType = adapter.getItemViewType(position);
        } else {
            viewType = null;
        }
        // Entries span 1 and everything else 5, so headers fill a row when the grid has five
        // columns.
        return viewType == null || viewType.intValue() != R.layout.fragment_characters_filter_list_dialog_item ? 5 : 1;
    }
}
