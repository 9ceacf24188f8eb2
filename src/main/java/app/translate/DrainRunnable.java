/*
 * Runnable that calls update() on its ModelDownloader; mode 0 and every other mode do exactly the
 * same.
 */
package app.translate;

public final class DrainRunnable implements Runnable {
    public final int mode;
    public final ModelDownloader task;

    public DrainRunnable(ModelDownloader task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.task.update();
                return;
            default:
                this.task.update();
                return;
        }
    }
}
