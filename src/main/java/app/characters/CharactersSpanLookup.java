/*
 * Tells a GridLayoutManager how many columns each list position takes. Character items fill a
 * single cell, while other rows stretch across the grid.
 */
package app.characters;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersFragment;

public final class CharactersSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final CharactersFragment fragment;

    public CharactersSpanLookup(final CharactersFragment fragment) {
        this.fragment = fragment;
    }

    // Character items take one span, any other row spans the whole grid
    @Override
    public final int getSpanSize(final int position) {
        final CharactersFragment fragment = this.fragment;
        final CharactersAdapter adapter = fragment.adapter;
        Integer value;
        if (adapter != null) {
            value = adapter.getItemViewType(position);
        }
        else {
            value = null;
        }
        final int character_item = R.layout.character_item;
        // A position is full width when the adapter is not set yet or its view type is not the
        // character_item layout id, and it then takes the value from updateGridSpanCount. With a
        // span count of 4, a header takes 4 and each character takes 1.
        return value == null || value.intValue() != character_item ? fragment.updateGridSpanCount() : 1;
    }
}
