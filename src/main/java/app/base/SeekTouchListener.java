package app.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch listener of the drawer's seek bars (kind 0 characters, 1 kana): while the bar is dragged,
 * the drawer must not take the horizontal move as a swipe that closes it. The seek bar still
 * handles the touch itself.
 */
public final class SeekTouchListener implements View.OnTouchListener {
    public final int kind;

    public SeekTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                default:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }
}
