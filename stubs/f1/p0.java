// Stand-in for ML Kit's translate Callable (R8 name): runs the native translation, which is not here.
package f1;

import java.util.concurrent.Callable;

import com.google.mlkit.nl.translate.internal.TranslateJni;

public final class p0 implements Callable<Object> {
    public final TranslateJni translateJni;
    public final String text;

    public p0(TranslateJni translateJni, String text) {
        this.translateJni = translateJni;
        this.text = text;
    }

    @Override
    public Object call() {
        return new i1.n_2();
    }
}
