package app.characters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import m0.Y_2;

/**
 * Views of one character cell. The constructor assigns none of them, so they stay null until set
 * elsewhere.
 */
public final class CharacterViewHolder extends Y_2 {
    public TextView gradeText;
    public TextView frequencyText;
    public TextView radicalText;
    public FrameLayout characterLayout;
    public TextView characterText;
    public TextView readingText;
    public TextView meaningText;
    public TextView strokeText;
    public TextView jlptText;

    public CharacterViewHolder(final View view) {
        super(view);
    }
}
