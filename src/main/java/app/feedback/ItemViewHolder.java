/*
 * Holds the views of one list row for a RecyclerView adapter; the constructor only passes the row
 * view up, so every field stays null, and itemId 0, until assigned after construction.
 */
package app.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public CardView iconFrame;
    public ImageView imageView;
    public ImageView imageViewChecked;
    public TextView textView;
    public TextView textViewDescripton;
    public TextView textViewVersion;
    public TextView textViewHeader;
    public MaterialButton buttonSourcesJMDICT;
    public LinearLayout cellLayout;
    public LinearLayout infoLayout;
    public long itemId;

    public ItemViewHolder(View view) {
        super(view);
    }
}
