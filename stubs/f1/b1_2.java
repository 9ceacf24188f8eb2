// Stand-in for ML Kit's queued translation runnable (R8 name).
package f1;

import com.google.mlkit.nl.translate.internal.TranslateJni;

public final class b1_2 implements Runnable {
    public final TranslateJni translateJni;
    public final e3.e_2 taskQueue;
    public final e3.e_2 cancellation;
    public final p0 inference;
    public final i1.h_2 completion;

    public b1_2(TranslateJni translateJni, e3.e_2 taskQueue, e3.e_2 cancellation, p0 inference, i1.h_2 completion) {
        this.translateJni = translateJni;
        this.taskQueue = taskQueue;
        this.cancellation = cancellation;
        this.inference = inference;
        this.completion = completion;
    }

    @Override
    public void run() {
    }
}
