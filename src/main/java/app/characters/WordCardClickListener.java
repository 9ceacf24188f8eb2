package app.characters;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Ref;

/**
 * kana.element is read at tap time, so the dialog shows whatever TextAppendFunction last stored there.
 */
public final class WordCardClickListener implements View.OnClickListener {

    public WordCardClickListener(CharacterDetailsFragment fragment, String japanese, Ref.ObjectRef<Object> kana, Context context, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.japanese = japanese;
        this.kana = kana;
        this.context = context;
    }

    public final int mode;
    public final CharacterDetailsFragment fragment;
    public final String japanese;
    public final Ref.ObjectRef<Object> kana;
    public final Context context;

    @Override
    public void onClick(View v) {
        // Both modes open the same dialog
        fragment.showWordDialog(context, japanese, (String) kana.element);
    }
}
