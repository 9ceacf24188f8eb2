package app.characters;

import android.os.Build;

import androidx.core.content.ContextCompat;
import com.calderix.selrovan.CharacterItem;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersFragment;

import java.util.ArrayList;

/**
 * Runnable posted to the UI thread. Kind 0 refreshes the characters-tab badge in the bottom
 * navigation. Any other kind reapplies the fragment's filter with true, which is what
 * TabSelectedListener posts as kind 1.
 */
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
                final A1.p_2 navigationView = new A1.p_2(MainActivity.instance.getBottomNavigation());
                final int navigation_characters = R.id.navigation_characters;
                final o1.b_2 menuView = navigationView.m;
                if (navigation_characters == -1) {
                    throw new IllegalArgumentException(navigation_characters + " is not a valid view id");
                }
                // Reuse the badge cached under the item id, so repeated runs don't create a second
                // one. A new badge is created and stored only on first use.
                l1.b_2 badge = (l1.b_2) menuView.B.get(navigation_characters);
                if (badge == null) {
                    badge = l1.b_2.b(menuView.getContext());
                    menuView.B.put(navigation_characters, badge);
                }
                if (navigation_characters == -1) {
                    throw new IllegalArgumentException(navigation_characters + " is not a valid view id");
                }
                // The badge is attached only if a button with the same id exists. If buttons is
                // null or nothing matches, the badge is still configured but attached to no view.
                final A1.e_2[] buttons = menuView.q;
                A1.e_2 itemView = null;
                if (buttons != null) {
                    for (final A1.e_2 button : buttons) {
                        if (button.getId() == navigation_characters) {
                            itemView = button;
                            break;
                        }
                    }
                }
                if (itemView != null) {
                    itemView.setBadge(badge);
                }
                badge.setVisible(true, false);
                badge.s.u = true;
                // The badge shows how many displayed characters (not group headers) are not hidden
                int size = 0;
                final CharactersAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    final Object displayedItems = adapter.displayedItems;
                    if (displayedItems != null) {
                        final ArrayList<Object> visibleItems = new ArrayList<>();
                        // Every displayed item is cast to CharacterItem, so any other element type
                        // throws ClassCastException. With no adapter or no list, the count passed
                        // on is 0.
                        for (final Object next : (Iterable<?>) displayedItems) {
                            if (!((CharacterItem) next).hidden && !((CharacterItem) next).isHeader) {
                                visibleItems.add(next);
                            }
                        }
                        size = visibleItems.size();
                    }
                }
                badge.k(size);
                badge.j(7);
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
                badge.g(redColor);
                final int white = R.color.white;
                int whiteColor;
                if (sdkInt >= 23) {
                    whiteColor = MainActivity.instance.getColor(white);
                }
                else {
                    whiteColor = ContextCompat.getColor(MainActivity.instance, white);
                }
                badge.i(whiteColor);
                return;
            }
            default: {
                final CharactersFragment fragment = this.fragment;
                fragment.applyFilter(true);
                return;
            }
        }
    }
}
