// Stand-in for Play services' default task executor: runs at once.
package tasks;

import java.util.concurrent.Executor;

public final class TaskRunners {
    public static final Executor DEFAULT = Runnable::run;

    private TaskRunners() {
    }
}
