// Stand-in for the emoji2 loader callback that reports back and shuts its executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public final class k_2 {
    public final a1.u5_2 callback;
    public final ThreadPoolExecutor executor;

    public k_2(a1.u5_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
