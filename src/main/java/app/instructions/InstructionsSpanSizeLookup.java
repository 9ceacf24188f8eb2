/*
 * Tells a GridLayoutManager how many columns each position of the instructions list spans, based
 * on the view type that the fragment's adapter reports for that position.
 */
package app.instructions;

import androidx.recyclerview.widget.GridLayoutManager;

import com.calderix.selrovan.R;
import com.calderix.selrovan.ui.instructions.InstructionsFragment;

public final class InstructionsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final InstructionsFragment fragment;

    public InstructionsSpanSizeLookup(InstructionsFragment instructionsFragment) {
        this.fragment = instructionsFragment;
    }

    // Stroke, order and character items take one span, all others the fragment's span count.
    @Override // GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        Integer numValueOf;
        InstructionsFragment instructionsFragment = this.fragment;
        InstructionsAdapter instructionsAdapter = instructionsFragment.adapter;
        // With no adapter set, the type stays null, none of the checks below match, and the
        // position gets the full width from updateSpanCount.
        if (instructionsAdapter != null) {
            numValueOf = Integer.valueOf(instructionsAdapter.getItemViewType(i));
        } else {
            numValueOf = null;
        }
        if (numValueOf != null && numValueOf.intValue() == R.layout.instruction_stroke_item) {
            return 1;
        }
        if (numValueOf != null && numValueOf.intValue() == R.layout.instruction_order_item) {
            return 1;
        }
        if (numValueOf != null && numValueOf.intValue() == R.layout.instruction_character_item) {
            return 1;
        }
        // Every other view type fills a whole row, and its width is whatever updateSpanCount
        // returns on this call; GridLayoutManager rejects a span size larger than its span count.
        return instructionsFragment.updateSpanCount();
    }
}
