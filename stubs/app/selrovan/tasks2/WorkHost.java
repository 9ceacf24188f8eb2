// Stand-in for the library class whose work tasks2.TaskRunnable kind 0 re-dispatches onto its executor.
package app.selrovan.tasks2;

public final class WorkHost {
    public Object executor;
}
