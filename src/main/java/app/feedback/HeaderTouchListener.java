/*
 * Claims touches that fall on the pinned header drawn by HeaderItemDecoration. When
 * onInterceptTouchEvent returns true, RecyclerView hands the rest of that gesture to onTouchEvent,
 * which only null-checks the event. As a result, those touches never reach the item views beneath
 * the header.
 */
package app.feedback;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

/**
 * Touch listener that intercepts touches on the area of the sticky header.
 */
public final class HeaderTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Set by the constructing decoration. Every branch in both methods runs the same code, so the
     * value does not change behaviour.
     */
    public final int type;
    public final RecyclerView.ItemDecoration owner;

    @Override 
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            // Compares y, measured from the list's top, with the owner's last headerHeight, edge
            // included. With a height of 48, a touch at 48.0 is taken and one at 48.5 is not.
            // Before any header is measured, headerHeight is 0.
            return motionEvent.getY() <= (float) ((HeaderItemDecoration) this.owner).headerHeight;
            case 1:
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            return motionEvent.getY() <= (float) ((HeaderItemDecoration) this.owner).headerHeight;
            case 2:
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            return motionEvent.getY() <= (float) ((HeaderItemDecoration) this.owner).headerHeight;
            default:
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            return motionEvent.getY() <= (float) ((HeaderItemDecoration) this.owner).headerHeight;
        }
    }

    @Override 
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            break;
            case 1:
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            break;
            case 2:
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            break;
            default:
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            break;
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * owner is typed as ItemDecoration but is cast to HeaderItemDecoration on each intercept test,
     * so any other decoration throws ClassCastException there.
     */
    public HeaderTouchListener(RecyclerView.ItemDecoration owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
