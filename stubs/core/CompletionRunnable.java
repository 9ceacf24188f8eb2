// Stand-in for ML Kit's model-release runnable (merged lambda): completes the task source.
package core;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import tasks.TaskSource;

public final class CompletionRunnable implements Runnable {
    public final TranslateJni translateJni;
    public final int kind;
    public final TaskSource taskSource;

    public CompletionRunnable(TranslateJni translateJni, int kind, TaskSource taskSource) {
        this.translateJni = translateJni;
        this.kind = kind;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        translateJni.b.decrementAndGet();
        taskSource.setResult(null);
    }
}
