// Stand-in for the library's task executor: a plain Executor.
package execution;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
