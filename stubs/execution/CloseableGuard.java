// Stand-in for a limited-concurrency executor's "run the next task" hook (library internal).
package execution;

public interface CloseableGuard {
    void finish();
}
