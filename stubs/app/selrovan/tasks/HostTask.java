// Stand-in for the library's merged runnable (kind 3) that does a WorkHost's work: nothing to do here.
package app.selrovan.tasks;

public final class HostTask implements Runnable {
    public final int kind;
    public final Object target;

    public HostTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
