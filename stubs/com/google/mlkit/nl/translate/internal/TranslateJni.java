// Stand-in for ML Kit's TranslateJni (its native library is not here): a task queue, a reference count and a loaded flag.
package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TranslateJni {
    public final TaskQueue a = new TaskQueue();
    public final AtomicInteger b = new AtomicInteger();
    public final AtomicBoolean c = new AtomicBoolean();

    /** Stands for ML Kit's TaskQueue: a is submit. */
    public static final class TaskQueue {
        public void a(Executor executor, Runnable task) {
            executor.execute(task);
        }
    }
}
