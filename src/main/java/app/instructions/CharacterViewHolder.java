/*
 * Holds the views of one instructions list row for the adapter and its click listeners. The
 * constructor only passes the row view to RecyclerView.ViewHolder, and the public view fields stay
 * null until other code assigns them.
 */
package app.instructions;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CharacterViewHolder extends RecyclerView.ViewHolder {
    public FlexboxLayout orderLayout;
    public LinearLayout orderLayout1;
    public LinearLayout orderLayout2;
    public TextView textViewCharacter;
    public TextView textViewDescription;
    public TextView textViewHeader;
    public TextView textViewHeaderCount;

    /**
     * Returns orderLayout1, or throws UninitializedPropertyAccessException naming it if it was
     * never assigned, so callers never receive null; getOrderLayout2 does the same for
     * orderLayout2.
     */
    public final LinearLayout getOrderLayout1() {
        LinearLayout linearLayout = this.orderLayout1;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderLayout1");
        throw null;
    }

    public final LinearLayout getOrderLayout2() {
        LinearLayout linearLayout = this.orderLayout2;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderLayout2");
        throw null;
    }

    public CharacterViewHolder(View view) {
        super(view);
    }
}
