// Stand-in for the internals of com.mikhaellopez.circularprogressbar.CircularProgressBar that DispatchRunnable's copy of its indeterminate spin reads (they are private in the library): m the handler, L the spin runnable, J the spin direction, e() "is to the right", a() sets the direction, h() animates to a progress.
package progress;

import android.os.Handler;

import com.mikhaellopez.circularprogressbar.CircularProgressBar.ProgressDirection;

public final class CircularProgressBar {
    public Handler m;
    public Runnable L;
    public ProgressDirection J = ProgressDirection.TO_RIGHT;
    private boolean indeterminateMode;
    private float progress;
    private float progressMax = 100f;

    public boolean getIndeterminateMode() {
        return indeterminateMode;
    }

    public float getProgressMax() {
        return progressMax;
    }

    public boolean e(ProgressDirection direction) {
        return direction == ProgressDirection.TO_RIGHT;
    }

    public static void a(CircularProgressBar bar, ProgressDirection direction) {
        bar.J = direction;
    }

    public static void h(CircularProgressBar bar, float progress, int defaultsMask) {
        bar.progress = progress;
    }
}
