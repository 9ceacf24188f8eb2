/*
 * Holds the views of one row in the characters list. The constructor only passes the row view to
 * RecyclerView.ViewHolder, so every view field starts as null until it is assigned.
 */
package app.characters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CharacterViewHolder extends RecyclerView.ViewHolder {
    public TextView favoriteIndicator;
    public TextView textViewCharacter;
    public TextView textViewKun;
    public FrameLayout characterLayout;
    public TextView textViewOn;
    public TextView textViewTags;
    public TextView textViewStructure;
    public TextView textViewHeader;
    public TextView textViewHeaderCount;

    public CharacterViewHolder(final View view) {
        super(view);
    }
}
