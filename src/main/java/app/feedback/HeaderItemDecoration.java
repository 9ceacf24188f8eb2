/*
 * Draws a pinned section header over the top of a RecyclerView for one of four lists, chosen by
 * the type code each constructor stores. On each frame where AppSettings.instance.charactersGroup
 * is non-zero, onDrawOver passes the first child's adapter position to the matching method. That
 * method walks back to the nearest header item, inflates a fresh header layout, fills its text,
 * measures it to the list width, and draws it at the top or pushed up by the next header. The
 * measured height goes to headerHeight, which the HeaderTouchListener registered by each
 * constructor reads to take touches landing on the header.
 */
package app.feedback;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppSettings;
import app.base.TitledBaseFragment;
import app.characters.CharactersAdapter;
import app.characters.CharactersListener;
import app.characters.FilterAdapter;
import app.characters.FilterDialogFragment;
import app.characters.ItemListener;
import app.instructions.InstructionsAdapter;
import app.instructions.InstructionsListener;
import app.filter.CharacterFilterItem;
import app.model.InstructionItem;

import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.SettingsMenuItem;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersFragment;
import com.calderix.selrovan.ui.instructions.InstructionsFragment;
import com.calderix.selrovan.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;

/**
 * Support class to provide sticky headers for RecyclerViews.
 * listener holds the adapter of the settings, characters, filter or instructions list, selected by type.
 */
public final class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * onDrawOver() casts this to the adapter matching type: 0 SettingsMenuAdapter, 1 CharactersAdapter, 2
     * FilterAdapter, 3 InstructionsAdapter. A listener of another class throws ClassCastException
     * on the first draw.
     */
    public final Object listener;
    /**
     * Height in pixels of the last measured header. Each set method writes it before drawing, and
     * HeaderTouchListener reads it as the touch band at the list's top. It is 0 until a header has
     * been measured, and it keeps its last value on frames where onDrawOver draws nothing.
     */
    public int headerHeight;
    /**
     * Fixed by whichever constructor ran; it selects the onDrawOver branch and is also handed to
     * the touch listener.
     */
    public final int type;

    /**
     * The four constructors differ only in the listener type they accept and the code they store.
     * Each registers a HeaderTouchListener on the list but does not add this object as a
     * decoration, so the caller must add it with addItemDecoration for onDrawOver to run.
     */
    public HeaderItemDecoration(RecyclerView recyclerView, MenuListener menuListener) {
        super();
        this.type = 0;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(menuListener, "mListener");
        this.listener = menuListener;
        // The touch listener keeps a reference to this decoration and reads headerHeight on every
        // intercept test.
        recyclerView.addOnItemTouchListener(new HeaderTouchListener(this, 0));
    }

    /**
     * Code 1: drawn by setTypeItem, with the listener cast to CharactersAdapter.
     */
    public HeaderItemDecoration(RecyclerView recyclerView, CharactersListener charactersListener) {
        super();
        this.type = 1;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(charactersListener, "mListener");
        this.listener = charactersListener;
        recyclerView.addOnItemTouchListener(new HeaderTouchListener(this, 1));
    }

    /**
     * Code 2: drawn by setTypeItemFilter, with the listener cast to FilterAdapter.
     */
    public HeaderItemDecoration(RecyclerView recyclerView, ItemListener listener) {
        super();
        this.type = 2;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(listener, "mListener");
        this.listener = listener;
        recyclerView.addOnItemTouchListener(new HeaderTouchListener(this, 2));
    }

    /**
     * Code 3: drawn by setTypeInstructionItem, with the listener cast to InstructionsAdapter.
     */
    public HeaderItemDecoration(RecyclerView recyclerView, InstructionsListener listener) {
        super();
        this.type = 3;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(listener, "mListener");
        this.listener = listener;
        recyclerView.addOnItemTouchListener(new HeaderTouchListener(this, 3));
    }

    /**
     * Nothing is drawn while charactersGroup is 0. The header comes from the first attached child's
     * position, and a value of -1 is skipped.
     */
    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every branch runs the same guards and differs only in the cast and the method it calls.
        // There is no case 3, so any code other than 0, 1 or 2 reaches the instructions branch.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(c, "c");
                Intrinsics.checkNotNullParameter(state, "state");
                // AppSettings.instance is read on every frame, so a change to charactersGroup
                // shows or hides the header from the next redraw on.
                if (AppSettings.instance.charactersGroup != 0) {
                    // getChildAt(0) returns null when the list has no attached children, for
                    // example with an empty adapter, and then nothing is drawn.
                    View firstChild = parent.getChildAt(0);
                    if (firstChild != null) {
                        int position = parent.getChildAdapterPosition(firstChild);
                        if (position != -1) {
                            setTypeItemInfo(c, parent, (SettingsMenuAdapter) this.listener, position);
                        }
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(c, "c");
                Intrinsics.checkNotNullParameter(state, "state");
                if (AppSettings.instance.charactersGroup != 0) {
                    View firstChild = parent.getChildAt(0);
                    if (firstChild != null) {
                        int position = parent.getChildAdapterPosition(firstChild);
                        if (position != -1) {
                            setTypeItem(c, parent, (CharactersAdapter) this.listener, position);
                        }
                    }
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(c, "c");
                Intrinsics.checkNotNullParameter(state, "state");
                if (AppSettings.instance.charactersGroup != 0) {
                    View firstChild = parent.getChildAt(0);
                    if (firstChild != null) {
                        int position = parent.getChildAdapterPosition(firstChild);
                        if (position != -1) {
                            setTypeItemFilter(c, parent, (FilterAdapter) this.listener, position);
                        }
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(c, "c");
                Intrinsics.checkNotNullParameter(state, "state");
                if (AppSettings.instance.charactersGroup != 0) {
                    View firstChild = parent.getChildAt(0);
                    if (firstChild != null) {
                        int position = parent.getChildAdapterPosition(firstChild);
                        if (position != -1) {
                            setTypeInstructionItem(c, parent, (InstructionsAdapter) this.listener, position);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Finds the header of the section that holds headerPosition, builds a new header view for it,
     * and draws it either at the list's top or shifted up by the next section's header.
     */
    private final void setTypeItem(Canvas c, RecyclerView recyclerView, CharactersAdapter charactersAdapter, int headerPosition) {
        // walk back from the first visible item to its header
        while (!((CharacterItem) ((List) charactersAdapter.displayedItems).get(headerPosition)).isHeader) {
            // Example: first visible position 5 with the nearest header at 2 steps through 5, 4, 3
            // and 2, then stops. If no item down to 0 is a header, the index reaches -1 and is
            // reset to 0, so item 0 supplies the header text even though it is not a header.
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        while (!((CharacterItem) ((List) charactersAdapter.displayedItems).get(headerPosition)).isHeader) {
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        // A new view is inflated on every frame with attachToRoot false, so it is never added to
        // the list; it exists only to be drawn onto the canvas.
        View headerLayout = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.character_item_header, (ViewGroup) recyclerView, false);
        // The characters adapter fills in the header text itself; the other three methods set the
        // text views directly.
        charactersAdapter.updateHeaderText(headerLayout, headerPosition);
        TitledBaseFragment fragment = CharactersFragment.instance;
        // The fragment receives only the first header view inflated while its rootView is still
        // null; later frames inflate new views that it never sees. Nothing is stored when
        // CharactersFragment.instance is null.
        if ((fragment != null ? fragment.rootView : null) == null && fragment != null) {
            fragment.rootView = headerLayout;
        }
        Intrinsics.checkNotNull(headerLayout);
        // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED. The header is fitted to the
        // list's width, and its height comes from its own layout params or content.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), 0);
        // getChildMeasureSpec subtracts the list's padding. A 360 px wide list with 16 px of left
        // and right padding and a match_parent header gives an exact width of 328.
        headerLayout.measure(ViewGroup.getChildMeasureSpec(makeMeasureSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), headerLayout.getLayoutParams().width), ViewGroup.getChildMeasureSpec(makeMeasureSpec2, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), headerLayout.getLayoutParams().height));
        // The view is laid out at 0,0, so getBottom() below equals the measured height, which is
        // the y of the header's lower edge when it is not shifted.
        headerLayout.layout(0, 0, headerLayout.getMeasuredWidth(), headerLayout.getMeasuredHeight());
        this.headerHeight = headerLayout.getMeasuredHeight();
        int bottom = headerLayout.getBottom();
        int childCount = recyclerView.getChildCount();
        View view = null;
        // Finds the first child that spans the header's bottom edge, meaning top <= bottom < child
        // bottom. With a 48 px header, children at 0–40 and 40–100 give the second child, since 40
        // <= 48 < 100.
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView.getBottom() > bottom && itemView.getTop() <= bottom) {
                view = itemView;
                break;
            }
        }
        // Reached when no child crosses that edge, for instance when every child ends above it.
        // The header is then drawn at the top without the charactersGroup > 0 test used further
        // down.
        if (view == null) {
            // save() and restoreToCount() undo the translation, so later drawing on this canvas is
            // not offset.
            int save = c.save();
            c.translate(0.0f, 0.0f);
            headerLayout.draw(c);
            c.restoreToCount(save);
            return;
        }
        View overlappingView = view;
        // When the next header reaches the pinned one, the pinned header is shifted up by the
        // overlap, so the next header seems to push it out. With the child's top at 30 and a
        // header 48 high, it is drawn at y -18. A child with no adapter position (-1, as during an
        // item animation) is not looked up, as the first child's is not.
        if (recyclerView.getChildAdapterPosition(overlappingView) != -1 && ((CharacterItem) ((List) charactersAdapter.displayedItems).get(recyclerView.getChildAdapterPosition(overlappingView))).isHeader) {
            int save2 = c.save();
            c.translate(0.0f, overlappingView.getTop() - headerLayout.getHeight());
            headerLayout.draw(c);
            c.restoreToCount(save2);
            return;
        }
        // Reached when the crossing child is not a header. This draw needs charactersGroup above
        // 0, so a negative value, which passes onDrawOver's != 0 test, draws nothing on this path
        // while the two paths above still draw.
        if (AppSettings.instance.charactersGroup > 0) {
            int save3 = c.save();
            c.translate(0.0f, 0.0f);
            headerLayout.draw(c);
            c.restoreToCount(save3);
        }
    }

    /**
     * Same steps as setTypeItem, but over FilterAdapter.items. The header text is set here from
     * the item's headerText, and no count is written.
     */
    private final void setTypeItemFilter(Canvas c, RecyclerView recyclerView, FilterAdapter filterAdapter, int headerPosition) {
        // walk back from the first visible item to its header
        while (!((CharacterFilterItem) filterAdapter.items.get(headerPosition)).isHeader) {
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        ArrayList items;
        while (true) {
            items = filterAdapter.items;
            if (((CharacterFilterItem) items.get(headerPosition)).isHeader) {
                break;
            }
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        View footerView = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.character_item_header, (ViewGroup) recyclerView, false);
        // Only characterHeaderTextView is written; characterCountHeaderTextView, which
        // setTypeInstructionItem fills, keeps whatever the layout defines.
        if (footerView != null && !items.isEmpty()) {
            ((TextView) footerView.findViewById(R.id.characterHeaderTextView)).setText(((CharacterFilterItem) items.get(headerPosition)).headerText);
        }
        // The filter dialog stores the first inflated header view in its footerView field,
        // following the same rule the fragments' rootView follows in the other methods.
        FilterDialogFragment fragment = FilterDialogFragment.instance;
        if ((fragment != null ? fragment.footerView : null) == null && fragment != null) {
            fragment.footerView = footerView;
        }
        Intrinsics.checkNotNull(footerView);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), 0);
        footerView.measure(ViewGroup.getChildMeasureSpec(makeMeasureSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), footerView.getLayoutParams().width), ViewGroup.getChildMeasureSpec(makeMeasureSpec2, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), footerView.getLayoutParams().height));
        footerView.layout(0, 0, footerView.getMeasuredWidth(), footerView.getMeasuredHeight());
        // From this point the touch listener guards a band as tall as the filter list's header.
        this.headerHeight = footerView.getMeasuredHeight();
        int bottom = footerView.getBottom();
        int childCount = recyclerView.getChildCount();
        View view = null;
        for (int i2 = 0; i2 < childCount; i2++) {
            View itemView = recyclerView.getChildAt(i2);
            if (itemView.getBottom() > bottom && itemView.getTop() <= bottom) {
                view = itemView;
                break;
            }
        }
        if (view == null) {
            int save = c.save();
            c.translate(0.0f, 0.0f);
            footerView.draw(c);
            c.restoreToCount(save);
            return;
        }
        View overlappingView = view;
        // A child without an adapter position counts as not a header, so the header stays pinned
        // at y 0 instead of being pushed up.
        if (recyclerView.getChildAdapterPosition(overlappingView) != -1 && ((CharacterFilterItem) filterAdapter.items.get(recyclerView.getChildAdapterPosition(overlappingView))).isHeader) {
            int save2 = c.save();
            c.translate(0.0f, overlappingView.getTop() - footerView.getHeight());
            footerView.draw(c);
            c.restoreToCount(save2);
            return;
        }
        if (AppSettings.instance.charactersGroup > 0) {
            int save3 = c.save();
            c.translate(0.0f, 0.0f);
            footerView.draw(c);
            c.restoreToCount(save3);
        }
    }

    /**
     * Same steps as setTypeItem, but over InstructionsAdapter.dataset. This is the only method
     * that also writes the section's item count into the header.
     */
    private final void setTypeInstructionItem(Canvas c, RecyclerView recyclerView, InstructionsAdapter instructionsAdapter, int headerPosition) {
        // walk back from the first visible item to its header
        while (!((InstructionItem) ((List) instructionsAdapter.dataset).get(headerPosition)).isHeader) {
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        Object dataset;
        while (true) {
            dataset = instructionsAdapter.dataset;
            if (((InstructionItem) ((List) dataset).get(headerPosition)).isHeader) {
                break;
            }
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        View footerView = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.character_item_header, (ViewGroup) recyclerView, false);
        // The count is written as a space followed by the number in parentheses, so a count of 12
        // shows " (12)".
        if (footerView != null && !((Collection) dataset).isEmpty()) {
            ((TextView) footerView.findViewById(R.id.characterHeaderTextView)).setText(((InstructionItem) ((List) dataset).get(headerPosition)).headerText);
            ((TextView) footerView.findViewById(R.id.characterCountHeaderTextView)).setText(" (" + ((InstructionItem) ((List) dataset).get(headerPosition)).count + ")");
        }
        // The instructions fragment receives the first inflated header view, but only while its
        // rootView is still null.
        TitledBaseFragment fragment = InstructionsFragment.instance;
        if ((fragment != null ? fragment.rootView : null) == null && fragment != null) {
            fragment.rootView = footerView;
        }

        Intrinsics.checkNotNull(footerView);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), 0);
        footerView.measure(ViewGroup.getChildMeasureSpec(makeMeasureSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), footerView.getLayoutParams().width), ViewGroup.getChildMeasureSpec(makeMeasureSpec2, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), footerView.getLayoutParams().height));
        footerView.layout(0, 0, footerView.getMeasuredWidth(), footerView.getMeasuredHeight());
        this.headerHeight = footerView.getMeasuredHeight();
        int bottom = footerView.getBottom();
        int childCount = recyclerView.getChildCount();
        View view = null;
        for (int i2 = 0; i2 < childCount; i2++) {
            View itemView = recyclerView.getChildAt(i2);
            if (itemView.getBottom() > bottom && itemView.getTop() <= bottom) {
                view = itemView;
                break;
            }
        }
        if (view == null) {
            int save = c.save();
            c.translate(0.0f, 0.0f);
            footerView.draw(c);
            c.restoreToCount(save);
            return;
        }
        View overlappingView = view;
        if (recyclerView.getChildAdapterPosition(overlappingView) != -1 && ((InstructionItem) ((List) instructionsAdapter.dataset).get(recyclerView.getChildAdapterPosition(overlappingView))).isHeader) {
            int save2 = c.save();
            c.translate(0.0f, overlappingView.getTop() - footerView.getHeight());
            footerView.draw(c);
            c.restoreToCount(save2);
            return;
        }
        // As in setTypeItem, the pinned draw on this path depends on charactersGroup being above
        // 0, a setting that all four lists share.
        if (AppSettings.instance.charactersGroup > 0) {
            int save3 = c.save();
            c.translate(0.0f, 0.0f);
            footerView.draw(c);
            c.restoreToCount(save3);
        }
    }

    /**
     * Settings-menu variant: reads SettingsMenuAdapter.items, writes headerText only, and hands
     * the first inflated view to SettingsFragment.instance.
     */
    private final void setTypeItemInfo(Canvas c, RecyclerView recyclerView, SettingsMenuAdapter settingsMenuAdapter, int headerPosition) {
        // walk back from the first visible item to its header
        while (!((SettingsMenuItem) settingsMenuAdapter.items.get(headerPosition)).isHeader) {
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        while (!((SettingsMenuItem) settingsMenuAdapter.items.get(headerPosition)).isHeader) {
            if (--headerPosition < 0) {
                headerPosition = 0;
                break;
            }
        }
        View headerLayout = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.character_item_header, (ViewGroup) recyclerView, false);
        // Unlike setTypeItem, the text is written here rather than by the adapter, and only when
        // the list is non-empty.
        if (headerLayout != null && !((Collection) settingsMenuAdapter.items).isEmpty()) {
            ((TextView) headerLayout.findViewById(R.id.characterHeaderTextView)).setText(((SettingsMenuItem) settingsMenuAdapter.items.get(headerPosition)).headerText);
        }

        // remember the first header view in the fragment
        TitledBaseFragment fragment = SettingsFragment.instance;
        if ((fragment != null ? fragment.rootView : null) == null && fragment != null) {
            fragment.rootView = headerLayout;
        }

        Intrinsics.checkNotNull(headerLayout);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), 0);
        headerLayout.measure(ViewGroup.getChildMeasureSpec(makeMeasureSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), headerLayout.getLayoutParams().width), ViewGroup.getChildMeasureSpec(makeMeasureSpec2, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), headerLayout.getLayoutParams().height));
        headerLayout.layout(0, 0, headerLayout.getMeasuredWidth(), headerLayout.getMeasuredHeight());
        // Once this is stored, HeaderTouchListener takes every touch whose y is up to this height.
        this.headerHeight = headerLayout.getMeasuredHeight();
        int bottom = headerLayout.getBottom();
        int childCount = recyclerView.getChildCount();
        View view = null;
        for (int i2 = 0; i2 < childCount; i2++) {
            View itemView = recyclerView.getChildAt(i2);
            if (itemView.getBottom() > bottom && itemView.getTop() <= bottom) {
                view = itemView;
                break;
            }
        }
        if (view == null) {
            int save = c.save();
            c.translate(0.0f, 0.0f);
            headerLayout.draw(c);
            c.restoreToCount(save);
            return;
        }
        View overlappingView = view;
        if (recyclerView.getChildAdapterPosition(overlappingView) != -1 && ((SettingsMenuItem) settingsMenuAdapter.items.get(recyclerView.getChildAdapterPosition(overlappingView))).isHeader) {
            int save2 = c.save();
            // The offset is never positive, because the chosen child's top is at most the header's
            // bottom. A top of 48 with a 48 px header gives 0, the header at rest.
            c.translate(0.0f, overlappingView.getTop() - headerLayout.getHeight());
            headerLayout.draw(c);
            c.restoreToCount(save2);
            return;
        }
        if (AppSettings.instance.charactersGroup > 0) {
            int save3 = c.save();
            c.translate(0.0f, 0.0f);
            headerLayout.draw(c);
            c.restoreToCount(save3);
        }
    }

}
