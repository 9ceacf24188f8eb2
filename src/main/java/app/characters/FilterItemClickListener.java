/*
 * Applies the filter entry the user taps in the filter dialog. It logs an analytics event and
 * passes the item to the characters screen if that screen exists. It then reveals the clear-filter
 * button and closes the dialog. A one-second throttle through the adapter's lastClickTime drops
 * repeated taps.
 */
package app.characters;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.characters.CharactersFragment;

import java.util.Locale;

import app.filter.CharacterFilterItem;

public final class FilterItemClickListener implements View.OnClickListener {

    public FilterItemClickListener(FilterAdapter adapter, int position, FilterViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public final FilterAdapter adapter;
    public final int position;
    public final FilterViewHolder holder;

    @Override
    public void onClick(View v) {
        // Ignore taps that come less than a second apart
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 1000) {
            // A throttled tap only makes sure the text stays enabled.
            holder.getTextView().setEnabled(true);
            return;
        }

        // Locale.ROOT keeps the lowercase category name the same on every device language, so JLPT
        // always logs as "jlpt".
        String firebaseMessage = ((CharacterFilterItem) adapter.items.get(position)).category.name().toLowerCase(Locale.ROOT);
        Bundle bundle = new Bundle();
        bundle.putString("filter", firebaseMessage);
        MainActivity.instance.firebaseAnalytics.logEvent("characters", bundle);

        // Stamped only for accepted taps.
        adapter.lastClickTime = SystemClock.elapsedRealtime();

        holder.getTextView().setEnabled(false);

        CharactersFragment charactersFragment = CharactersFragment.instance;
        // Without a characters screen, the filter is not applied but the dialog still closes.
        if (charactersFragment != null) {
            charactersFragment.setFilter((CharacterFilterItem) adapter.items.get(position), true);
        }

        ((MaterialButton) adapter.view.findViewById(R.id.clear_filter)).setVisibility(View.VISIBLE);
        adapter.fragment.dismiss();
        holder.getTextView().setEnabled(true);
    }
}
