// Stand-in for Play services' Task as the library copy names it.
package tasks;

import java.util.concurrent.Executor;

public interface PendingTask {
    boolean isSuccessful();

    Object getResult();

    Exception getException();

    PendingTask addListener(Executor executor, Object listener);
}
