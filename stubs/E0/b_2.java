// Stand-in for an R8-merged OnFailureListener of the translate call.
package E0;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class b_2 {
    public final kotlin.jvm.functions.Function1<Object, Object> transform;
    public final TranslatorImpl translator;
    public final String text;

    public b_2(kotlin.jvm.functions.Function1<Object, Object> transform, TranslatorImpl translator, String text) {
        this.transform = transform;
        this.translator = translator;
        this.text = text;
    }
}
