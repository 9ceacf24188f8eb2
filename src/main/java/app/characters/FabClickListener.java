package app.characters;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.ui.characters.CharactersFragment;

import app.base.AppSettings;

/**
 * Kind 0: the filter button opens the filter sheet, with its "clear" button when a filter is set.
 * Any other kind: the scroll-to-top button scrolls the list back to the top and hides itself.
 */
public final class FabClickListener implements View.OnClickListener {
    public final CharactersFragment fragment;
    public final int kind;

    public FabClickListener(CharactersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                FilterDialogFragment dialog = new FilterDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean("clear", AppSettings.instance.charactersFilterText.length() > 0);
                dialog.setArguments(arguments);
                dialog.show(MainActivity.instance.getSupportFragmentManager(), "filter");
                return;
            }
            default: {
                RecyclerView recyclerView = fragment.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                fragment.floatingActionButtonTop.setVisibility(View.GONE);
            }
        }
    }
}
