/*
 * Feeds the filter dialog's grid from one list of CharacterFilterItem, mixing header rows with
 * selectable entries. Each row's view type is its layout id, so onCreateViewHolder inflates it
 * directly and fills only the matching TextView of the holder. onBindViewHolder fills that view,
 * resets an entry's colour and weight, and then draws it bold in the accent colour if it matches
 * the filter kind and text saved in AppSettings. Every entry gets a FilterItemClickListener
 * holding this adapter, through which it reaches the shared click time, the dialog fragment, the
 * clear button's view and the list.
 */
package app.characters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderix.selrovan.R;

import java.util.ArrayList;
import java.util.Objects;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppSettings;
import app.base.AppUtils;
import app.base.CharacterCategory;
import app.filter.CharacterFilterItem;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListener {
    /**
     * Time of the last accepted tap, read and written by FilterItemClickListener to drop taps less
     * than a second apart; starts at 0, so the first tap passes.
     */
    public long lastClickTime;
    public final FilterDialogFragment fragment;
    /**
     * Searched by FilterItemClickListener for the clear_filter button it reveals.
     */
    public final View view;
    /**
     * Held by reference as given; every element is cast to CharacterFilterItem when read.
     */
    public final ArrayList items;

    public FilterAdapter(FilterDialogFragment fragment, View view, ArrayList dataset) {
        super();
        this.fragment = fragment;
        this.view = view;
        this.items = dataset;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The layout id doubles as the view type, and onCreateViewHolder inflates it directly.
        return ((CharacterFilterItem) this.items.get(position)).isHeader ? R.layout.character_item_header : R.layout.fragment_characters_filter_list_dialog_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FilterViewHolder.
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        CharacterFilterItem item = (CharacterFilterItem) this.items.get(position);
        // Headers use textViewHeader and entries textView; each holder sets only the one for its
        // type, so the other is null.
        if (!item.isHeader) {
            filterViewHolder.getTextView().setText(item.label);
            // Holders are reused, so colour and weight are reset first; without this a recycled
            // row would keep the highlight of an earlier entry.
            filterViewHolder.getTextView().setTextColor(AppUtils.getColor(R.color.defaultText));
            // Style 0 is normal; the 1 used below is bold. The typeface is made anew, because
            // passing a bold one with style 0 keeps it bold.
            filterViewHolder.getTextView().setTypeface(Typeface.create(filterViewHolder.getTextView().getTypeface(), 0));
            // Highlight the entry matching the active filter
            if (AppSettings.instance.charactersFilterText.length() > 0) {
                // Values 0 to 4 select Radical, Stroke, Letter, Joyo and JLPT; any other value
                // highlights nothing. With filter 1 and text "5", only a Stroke entry labelled "5"
                // is highlighted, not a JLPT entry with the same label.
                switch (AppSettings.instance.charactersFilter) {
                    case 0:
                        if (item.category == CharacterCategory.Radical && Objects.equals(item.label, AppSettings.instance.charactersFilterText)) {
                            filterViewHolder.getTextView().setTextColor(AppUtils.getColor(R.color.accent_200));
                            filterViewHolder.getTextView().setTypeface(filterViewHolder.getTextView().getTypeface(), 1);
                        }
                        break;
                    case 1:
                        if (item.category == CharacterCategory.Stroke && Objects.equals(item.label, AppSettings.instance.charactersFilterText)) {
                            filterViewHolder.getTextView().setTextColor(AppUtils.getColor(R.color.accent_200));
                            filterViewHolder.getTextView().setTypeface(filterViewHolder.getTextView().getTypeface(), 1);
                        }
                        break;
                    case 2:
                        if (item.category == CharacterCategory.Letter && Objects.equals(item.label, AppSettings.instance.charactersFilterText)) {
                            filterViewHolder.getTextView().setTextColor(AppUtils.getColor(R.color.accent_200));
                            filterViewHolder.getTextView().setTypeface(filterViewHolder.getTextView().getTypeface(), 1);
                        }
                        break;
                    case 3:
                        if (item.category == CharacterCategory.Joyo && Objects.equals(item.label, AppSettings.instance.charactersFilterText)) {
                            filterViewHolder.getTextView().setTextColor(AppUtils.getColor(R.color.accent_200));
                            filterViewHolder.getTextView().setTypeface(filterViewHolder.getTextView().getTypeface(), 1);
                        }
                        break;
                    case 4:
                        if (item.category == CharacterCategory.JLPT && Objects.equals(item.label, AppSettings.instance.charactersFilterText)) {
                            filterViewHolder.getTextView().setTextColor(AppUtils.getColor(R.color.accent_200));
                            filterViewHolder.getTextView().setTypeface(filterViewHolder.getTextView().getTypeface(), 1);
                        }
                }
            }

            // The listener keeps the position passed to this bind.
            filterViewHolder.getTextView().setOnClickListener(new FilterItemClickListener(this, position, filterViewHolder));
        } else {
            TextView headerView = filterViewHolder.textViewHeader;
            headerView.setText(item.headerText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        FilterViewHolder holder = new FilterViewHolder(view);
        // Entry rows fill textView; every other type is treated as a header and fills
        // textViewHeader.
        if (viewType == R.layout.fragment_characters_filter_list_dialog_item) {
            holder.textView = (TextView) view.findViewById(R.id.filter_text);
        } else {
            holder.textViewHeader = (TextView) view.findViewById(R.id.characterHeaderTextView);
        }

        return holder;
    }
}
