// Stand-in for the library class whose work tasks.DeferredRunnable kind 0 re-dispatches onto its executor.
package app.selrovan.tasks;

public final class WorkHost {
    public Object executor;
}
