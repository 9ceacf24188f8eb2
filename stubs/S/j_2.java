// Stand-in for an R8-merged success lambda of the translate call (holds the transform and translator).
package S;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class j_2 {
    public final kotlin.jvm.functions.Function1<Object, Object> transform;
    public final TranslatorImpl translator;

    public j_2(kotlin.jvm.functions.Function1<Object, Object> transform, TranslatorImpl translator) {
        this.transform = transform;
        this.translator = translator;
    }
}
