// Stands for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener (R8 name): a is onInterceptTouchEvent, b is onTouchEvent.
package m0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface K_2 extends RecyclerView.OnItemTouchListener {
    boolean a(RecyclerView recyclerView, MotionEvent event);

    void b(RecyclerView recyclerView, MotionEvent event);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return a(recyclerView, event);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        b(recyclerView, event);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
