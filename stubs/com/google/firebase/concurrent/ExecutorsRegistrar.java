// Stand-in for Firebase's executors registrar (not served): a, b, c are its lazy executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static final a2.n_2 a = new a2.n_2(() -> Executors.newSingleThreadScheduledExecutor());
    public static final a2.n_2 b = new a2.n_2(() -> Executors.newSingleThreadScheduledExecutor());
    public static final a2.n_2 c = new a2.n_2(() -> Executors.newSingleThreadScheduledExecutor());
}
