package app.feedback;

import ApplicazioniCR0.ApplicazioniCR;
import ApplicazioniCR0.hidden.Hidden0;

import android.view.View;

/**
 * Click listener whose onClick body is native; index and tag are only stored here.
 */
public final class ClickListenerHandler implements View.OnClickListener {
    public final int index;
    public final Object tag;

    public ClickListenerHandler(int i, Object obj) {
        this.index = i;
        this.tag = obj;
    }

    @Override
    public final native void onClick(View view);

    // Binds the native implementation of onClick.
    static {
        // Runs once at class load, before any instance can receive a click.
        ApplicazioniCR.registerNativesForClass(0, ClickListenerHandler.class);
        Hidden0.special_clinit_0_20(ClickListenerHandler.class);
    }
}
