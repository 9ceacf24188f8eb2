// Stand-in for Play services' main-thread executor (R8 name).
package f1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class H0_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
