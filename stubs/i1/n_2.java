// Stand-in for Play services' Task implementation (R8 name): a task that never completes here.
package i1;

import java.util.concurrent.Executor;

import tasks.CompletionListener;
import tasks.PendingTask;

/**
 * Listener methods here drop their listener, where a Play services Task calls it once complete;
 * this task never completes.
 */
public class n_2 implements PendingTask {
    public boolean canceled;

    /** isCanceled */
    public boolean i() {
        return canceled;
    }

    /** trySetCanceled */
    public boolean n() {
        canceled = true;
        return true;
    }

    /** addOnCompleteListener */
    public n_2 b(CompletionListener listener) {
        return this;
    }

    /** addOnFailureListener */
    public n_2 c(Executor executor, Object listener) {
        return this;
    }

    /** addOnSuccessListener */
    public n_2 d(Executor executor, Object listener) {
        return this;
    }

    /** continueWith */
    public n_2 e(Executor executor, Object continuation) {
        return new n_2();
    }

    @Override
    public boolean isSuccessful() {
        return false;
    }

    @Override
    public Object getResult() {
        return null;
    }

    @Override
    public Exception getException() {
        return null;
    }

    @Override
    public PendingTask addListener(Executor executor, Object listener) {
        return this;
    }
}
