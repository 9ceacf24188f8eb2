/*
 * A Runnable with two jobs chosen by kind. Kind 0 refreshes the count badge on the characters
 * entry of the bottom navigation. Any other kind makes the fragment reapply its filter with true.
 * It reads the MainActivity singleton and the fragment's adapter when it runs, not when it is
 * created. TabSelectedListener posts the second kind through the tab layout.
 */
package app.characters;

import android.os.Build;

import androidx.core.content.ContextCompat;
import com.google.android.material.badge.BadgeDrawable;
import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersFragment;

import java.util.ArrayList;

public final class CharactersUpdater implements Runnable {
    public final int kind;
    public final CharactersFragment fragment;

    public CharactersUpdater(final CharactersFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CharactersFragment fragment = this.fragment;
                // getOrCreateBadge reuses the badge stored under the item id, so repeated runs don't
                // create a second one; on first use it creates one, stores it and attaches it to the
                // item's view.
                final BadgeDrawable badge = MainActivity.instance.getBottomNavigation().getOrCreateBadge(R.id.navigation_characters);
                // The badge is made visible on every run, even when the count is 0.
                badge.setVisible(true);
                // The badge shows how many displayed characters (not group headers) are not hidden
                int size = 0;
                final CharactersAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    final Object displayedItems = adapter.displayedItems;
                    if (displayedItems != null) {
                        final ArrayList<Object> visibleItems = new ArrayList<>();
                        // Each displayed item is cast to CharacterItem, so the list must hold only
                        // those. For example, 12 items with 2 headers and 1 hidden item give a
                        // badge of 9.
                        for (final Object next : (Iterable<?>) displayedItems) {
                            if (!((CharacterItem) next).hidden && !((CharacterItem) next).isHeader) {
                                visibleItems.add(next);
                            }
                        }
                        size = visibleItems.size();
                    }
                }
                badge.setNumber(size);
                // Limits how many characters the badge text may use, so very large counts are
                // shown shortened.
                badge.setMaxCharacterCount(7);
                final int redText = R.color.redText;
                final int sdkInt = Build.VERSION.SDK_INT;
                int redColor;
                // Context.getColor(int) exists only from API 23. Older versions resolve the same
                // colour id through ContextCompat.getColor.
                if (sdkInt >= 23) {
                    redColor = MainActivity.instance.getColor(redText);
                }
                else {
                    redColor = ContextCompat.getColor(MainActivity.instance, redText);
                }
                // Background is the red colour resource and the text is white, both looked up
                // again on each run.
                badge.setBackgroundColor(redColor);
                final int white = R.color.white;
                int whiteColor;
                if (sdkInt >= 23) {
                    whiteColor = MainActivity.instance.getColor(white);
                }
                else {
                    whiteColor = ContextCompat.getColor(MainActivity.instance, white);
                }
                badge.setBadgeTextColor(whiteColor);
                return;
            }
            // Any kind other than 0 only refilters. When posted, this runs after the callback that
            // posted it has returned.
            default: {
                final CharactersFragment fragment = this.fragment;
                fragment.applyFilter(true);
                return;
            }
        }
    }
}
