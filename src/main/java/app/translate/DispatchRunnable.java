/*
 * Runs one of six unrelated jobs, chosen by the integer code fixed at construction, and casts the
 * stored target to the type that job needs, so a code paired with the wrong target fails with
 * ClassCastException. Code 0 detaches the native translator from a TranslatorImpl and hands a
 * completion job to its executor, 1 completes a TaskSource with null, 2 passes a DeviceInfo to its
 * consumer, 3 steps an indeterminate progress bar animation, 4 waits on a ConnectionPool until it
 * has nothing left to wait for, and any other code shows the soft keyboard for a View.
 */
package app.translate;

import com.google.android.gms.common.internal.Preconditions;
import base.StringPair;
import device.DeviceInfoConsumer;
import core.CompletionRunnable;
import device.DeviceInfo;
import com.mikhaellopez.circularprogressbar.CircularProgressBar.ProgressDirection;
import scheduling.ConnectionPool;
import support.ObjectPair;
import tasks.TaskSource;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import progress.CircularProgressBar;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean alive = true;
        switch (this.type) {
            case 0:
                TranslatorImpl translator = (TranslatorImpl) this.target;
                translator.r.x();
                // getAndSet(null) lets only one run take the native instance; a second run on the
                // same translator gets null and fails the check below with IllegalStateException.
                TranslateJni translateJni = (TranslateJni) translator.n.getAndSet(null);
                Preconditions.checkState(translateJni != null);
                // The ternary reduces to requiring b to be above zero.
                Preconditions.checkState(translateJni.b.get() <= 0 ? false : alive);
                TaskSource taskSource = new TaskSource();
                translateJni.a.a(translator.p, new CompletionRunnable(translateJni, 2, taskSource));
                return;
            case 1:
                // reading the static forces TranslatorDefaults to initialize
                StringPair defaults = TranslatorDefaults.DEFAULT_PAIR;
                ((TaskSource) this.target).setResult(null);
                return;
            case 2:
                ObjectPair pair = (ObjectPair) this.target;
                ((DeviceInfoConsumer) pair.first).accept((DeviceInfo) pair.second);
                return;
            case 3:
                CircularProgressBar circularProgressBar = (CircularProgressBar) this.target;
                // Outside indeterminate mode nothing happens and no further step is posted.
                if (circularProgressBar.getIndeterminateMode()) {
                    Handler handler = circularProgressBar.m;
                    // Without a handler the L runnable is not posted again, so the animation stops
                    // after this step.
                    if (handler != null) {
                        handler.postDelayed(circularProgressBar.L, 1500L);
                    }
                    // The same e(J) test picks both the direction and the target, so TO_LEFT
                    // always goes with 0 and TO_RIGHT with the maximum.
                    CircularProgressBar.a(circularProgressBar, circularProgressBar.e(circularProgressBar.J) ? ProgressDirection.TO_LEFT : ProgressDirection.TO_RIGHT);
                    if (circularProgressBar.e(circularProgressBar.J)) {
                        CircularProgressBar.h(circularProgressBar, 0.0f, 12);
                        return;
                    } else {
                        CircularProgressBar.h(circularProgressBar, circularProgressBar.getProgressMax(), 12);
                        return;
                    }
                }
                return;
            case 4:
                while (true) {
                    long delayNanos = ((ConnectionPool) this.target).nextWaitNanos(System.nanoTime());
                    // A return of -1 ends the loop, 0 loops at once without waiting, and a
                    // positive value is a wait time.
                    if (delayNanos != -1) {
                        if (delayNanos > 0) {
                            long millis = delayNanos / 1000000;
                            // Splits the delay for wait(millis, nanos); for example 1,500,000,123
                            // ns becomes 1500 ms plus 123 ns.
                            long nanos = delayNanos - (1000000 * millis);
                            ConnectionPool connectionPool = (ConnectionPool) this.target;
                            // wait needs the pool's monitor held, and a notify on the pool can
                            // wake this thread before the delay ends.
                            synchronized (connectionPool) {
                                try {
                                    connectionPool.wait(millis, (int) nanos);
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
            default:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
        }
    }
}
