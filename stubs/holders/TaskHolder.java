// Stand-in for the library holder of a TaskCompletionSource.
package holders;

import executors.TaskCompletionSource;

public final class TaskHolder {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
