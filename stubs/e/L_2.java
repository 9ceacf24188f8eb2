// Stands for an ML Kit internal task (R8 name) run when a translation is cancelled: plain stand-in that runs what it is given on the executor.
package e;

import java.util.concurrent.Executor;

public final class L_2 implements Executor {
    public final Executor executor;
    public final Object taskQueue;
    public final Object cancellation;
    public final Object completion;

    public L_2(Executor executor, Object taskQueue, Object cancellation, Object completion) {
        this.executor = executor;
        this.taskQueue = taskQueue;
        this.cancellation = cancellation;
        this.completion = completion;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
