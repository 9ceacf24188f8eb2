/*
 * Binds a list of SettingsMenuItem rows to two layouts, a header bar and a menu row, using the
 * layout id itself as the view type. getItemViewType() picks the layout from isHeader,
 * onCreateViewHolder() inflates it and looks up only that layout's views, and onBindViewHolder()
 * fills them, so all three must agree on which items are headers. Menu rows take one of two forms:
 * a regular entry with a coloured icon, title, optional description, optional checkmark and click
 * handler, or the information entry, which shows the app version instead. As a MenuListener, this
 * adapter is also what HeaderItemDecoration's settings constructor receives, and that decoration
 * reads items directly.
 */
package app.feedback;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.kana.grid.ClickActionListener;
import app.base.SettingsItem;

import com.google.android.material.button.MaterialButton;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.SettingsMenuItem;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the settings menu list, showing header rows and menu item rows.
 * Clicks on menu items are passed on as a MenuListener.
 */
public final class SettingsMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, MenuListener {

    public final SettingsFragment fragment;

    /**
     * Every element must be a SettingsMenuItem, because getItemViewType() and onBindViewHolder() cast without checking. The list
     * passed to the constructor is held by reference, so later changes the caller makes to it show
     * up here.
     */
    public List<SettingsMenuItem> items;


    /**
     * parentView is only null-checked and is not kept. list is stored exactly as given, a raw
     * ArrayList, so the element rule on items is not enforced here.
     */
    public SettingsMenuAdapter(SettingsFragment fragment, View parentView, ArrayList list) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        this.fragment = fragment;
        this.items = list;
    }


    // OVERRIDE METHODS -----------------------------------------------------------------------------------------------

    @Override public int getItemCount() {
        // Every position RecyclerView binds is below this count, so ordinary binding never reaches
        // the out-of-range branch in getItemViewType(). A null list from the constructor throws
        // here.
        return items.size();
    }

    /**
     * The view type is the layout resource id itself, and onCreateViewHolder() passes it straight to the inflater.
     * A position at or past the end gives the header layout instead of throwing.
     */
    @Override public int getItemViewType(int position) {
        return position < items.size()
            ? (((SettingsMenuItem) items.get(position)).isHeader ? R.layout.menu_item_header : R.layout.menu_item)
            : R.layout.menu_item_header;
    }

    /**
     * A holder only has the fields onCreateViewHolder() looked up for its layout. The isHeader test here must
     * therefore agree with the layout getItemViewType() chose for the same item; otherwise a field is null and
     * the branch throws.
     */
    @Override public void onBindViewHolder(final RecyclerView.ViewHolder rvHolder, int position) {
        // Every holder comes from onCreateViewHolder(), which builds only ItemViewHolder, so this
        // cast holds.
        final ItemViewHolder itemHolder = (ItemViewHolder) rvHolder;
        // Unlike getItemViewType(), an out-of-range position throws here.
        final SettingsMenuItem item = (SettingsMenuItem) this.items.get(position);

        // default the checkmark imageview to hidden - it is visible only if hasCheckmark is set to true
        if (!item.isHeader) {
            ImageView imageViewChecked = itemHolder.imageViewChecked;
            if (imageViewChecked == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageViewChecked");
                throw null;
            }
            // Holders are recycled, so without this reset a row bound earlier as a checked choice
            // would keep its checkmark on a non-choice item.
            imageViewChecked.setVisibility(View.GONE);

            // The information entry uses the same menu_item layout as the other rows, since it is
            // not a header. Each branch sets both cell_layout and info_layout, so a recycled
            // holder shows the correct one.
            if (item.action != SettingsItem.Informations) {

                // regular items show only the cell layout, the info layout is hidden
                LinearLayout cellLayout = itemHolder.cellLayout;
                if (cellLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cellLayout");
                    throw null;
                }
                cellLayout.setVisibility(View.VISIBLE);
                LinearLayout infoLayout = itemHolder.infoLayout;
                if (infoLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoLayout");
                    throw null;
                }
                infoLayout.setVisibility(View.GONE);

                // update the background color of the icon frame
                CardView iconFrame = itemHolder.iconFrame;
                if (iconFrame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iconFrame");
                    throw null;
                }
                int color;
                // Context.getColor(int) exists from API 23; older versions go through
                // ContextCompat. Both paths read the colour from MainActivity.instance, which is
                // checked for null only on the newer path.
                if (Build.VERSION.SDK_INT >= 23) {
                    Activity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    color = activity.getColor(item.colorRes);
                } else {
                    color = ContextCompat.getColor(MainActivity.instance, item.colorRes);
                }
                // The frame colour is set on every bind, so a recycled row always takes the new
                // item's colour.
                iconFrame.setCardBackgroundColor(color);
                // set the icon image
                ImageView imageView = itemHolder.imageView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
                imageView.setImageResource(item.iconRes);
                // set the title
                TextView textView = itemHolder.textView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textView");
                    throw null;
                }
                textView.setText(item.title);

                // set the description
                String description = item.description;
                // An empty description makes the text view GONE, so it takes no space under the
                // title. A null description throws here.
                if (description.length() > 0) {
                    TextView textViewDescripton = itemHolder.textViewDescripton;
                    if (textViewDescripton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewDescripton");
                        throw null;
                    }
                    textViewDescripton.setVisibility(View.VISIBLE);
                    TextView descriptionView = itemHolder.textViewDescripton;
                    if (descriptionView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewDescripton");
                        throw null;
                    }
                    descriptionView.setText(description);
                } else {
                    TextView textViewDescripton = itemHolder.textViewDescripton;
                    if (textViewDescripton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewDescripton");
                        throw null;
                    }
                    textViewDescripton.setVisibility(View.GONE);
                }

                // set the checkmark
                if (item.isChoice) {
                    ImageView checkedView = itemHolder.imageViewChecked;
                    if (checkedView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewChecked");
                        throw null;
                    }
                    checkedView.setVisibility(item.isChecked
                        ? View.VISIBLE
                        : View.GONE);
                }

                // set the actionListener
                LinearLayout clickLayout = itemHolder.cellLayout;
                if (clickLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cellLayout");
                    throw null;
                }
                // A new listener is built on every bind and replaces the previous one, so a
                // recycled row acts on the item it now shows. It is given the item, 1 and this
                // adapter.
                clickLayout.setOnClickListener(new ClickActionListener(item, 1, this));

            } else {

                // the information item shows only the info layout, the cell layout is hidden
                LinearLayout cellLayout = itemHolder.cellLayout;
                if (cellLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cellLayout");
                    throw null;
                }
                cellLayout.setVisibility(View.GONE);
                LinearLayout infoLayout = itemHolder.infoLayout;
                if (infoLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoLayout");
                    throw null;
                }
                infoLayout.setVisibility(View.VISIBLE);

                // No icon, title or click handler is set for the version row; only textViewVersion
                // is filled, from MainActivity.instance.versionName, and a null instance throws.
                TextView textViewVersion = itemHolder.textViewVersion;
                if (textViewVersion == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewVersion");
                    throw null;
                }
                MainActivity activity = MainActivity.instance;
                Intrinsics.checkNotNull(activity);
                textViewVersion.setText(activity.versionName);

            }

        } else {
            // Header holders hold only textViewHeader, so this branch must remain the only one
            // that header items reach.
            TextView textViewHeader = itemHolder.textViewHeader;
            if (textViewHeader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewHeader");
                throw null;
            }
            textViewHeader.setText(item.headerText);
        }

    }

    /**
     * viewType is a layout id from getItemViewType(), inflated without attaching to the parent as
     * RecyclerView requires. Any id other than menu_item is treated as a header and gets only
     * textViewHeader.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final View inflatedView = LayoutInflater
            .from(viewGroup.getContext())
            .inflate(viewType, viewGroup, false);
        Intrinsics.checkNotNull(inflatedView);

        final ItemViewHolder holder = new ItemViewHolder(inflatedView);
        // All nine views of the menu row are looked up, even for rows that later hide part of the
        // layout. menu_item must therefore contain every one of these ids, or the checks below
        // throw when the holder is built.
        if (viewType == R.layout.menu_item) {
            // normal menu item with icon, title, description and optional a checkmark imageview
            View cellLayout = inflatedView.findViewById(R.id.cell_layout);
            Intrinsics.checkNotNullExpressionValue(cellLayout, "findViewById(...)");
            holder.cellLayout = (LinearLayout) cellLayout;
            View infoLayout = inflatedView.findViewById(R.id.info_layout);
            Intrinsics.checkNotNullExpressionValue(infoLayout, "findViewById(...)");
            holder.infoLayout = (LinearLayout) infoLayout;
            View iconFrame = inflatedView.findViewById(R.id.icon_frame);
            Intrinsics.checkNotNullExpressionValue(iconFrame, "findViewById(...)");
            holder.iconFrame = (CardView) iconFrame;
            View imageView = inflatedView.findViewById(R.id.menu_item_image);
            Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
            holder.imageView = (ImageView) imageView;
            View textView = inflatedView.findViewById(R.id.menu_item_text);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            holder.textView = (TextView) textView;
            View textViewDescripton = inflatedView.findViewById(R.id.menu_item_description);
            Intrinsics.checkNotNullExpressionValue(textViewDescripton, "findViewById(...)");
            holder.textViewDescripton = (TextView) textViewDescripton;
            View textViewVersion = inflatedView.findViewById(R.id.program_version);
            Intrinsics.checkNotNullExpressionValue(textViewVersion, "findViewById(...)");
            holder.textViewVersion = (TextView) textViewVersion;
            View buttonSourcesJMDICT = inflatedView.findViewById(R.id.button_jmdict);
            Intrinsics.checkNotNullExpressionValue(buttonSourcesJMDICT, "findViewById(...)");
            holder.buttonSourcesJMDICT = (MaterialButton) buttonSourcesJMDICT;
            View imageViewChecked = inflatedView.findViewById(R.id.menu_item_checked);
            Intrinsics.checkNotNullExpressionValue(imageViewChecked, "findViewById(...)");
            holder.imageViewChecked = (ImageView) imageViewChecked;
            MaterialButton sourcesButton = holder.buttonSourcesJMDICT;
            if (sourcesButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonSourcesJMDICT");
                throw null;
            }
            // The sources button gets its listener only once, when the holder is created, and it
            // is built from the holder rather than from an item. Unlike the cell click, it is not
            // renewed on each bind.
            sourcesButton.setOnClickListener(new ClickListenerHandler(1, holder));
        } else {
            // menu header bar
            View textViewHeader = inflatedView.findViewById(R.id.characterHeaderTextView);
            Intrinsics.checkNotNullExpressionValue(textViewHeader, "findViewById(...)");
            // This is the same id the sticky header's character_item_header layout uses, but here
            // it is looked up inside menu_item_header.
            holder.textViewHeader = (TextView) textViewHeader;
        }

        return holder;
    }

    /**
     * Each call builds a new ResultFilter from this adapter and 0.
     */
    @Override public Filter getFilter() {
        return new ResultFilter(this, 0);
    }

}
