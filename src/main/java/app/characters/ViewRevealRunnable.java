/*
 * Task that loads one section of the details view with the flag true: components for mode 0,
 * readings for 1 and words for any other mode.
 */
package app.characters;

import android.view.View;

/**
 * Usually posted to run later; the fields fix which section and view it will load.
 */
public final class ViewRevealRunnable implements Runnable {
    public final int mode;
    public final CharacterDetailsFragment fragment;
    public final View view;

    public ViewRevealRunnable(CharacterDetailsFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                fragment.loadComponents(view, true);
                return;
            case 1:
                fragment.loadReadings(view, true);
                return;
            default:
                fragment.loadWords(view, true);
                return;
        }
    }
}
