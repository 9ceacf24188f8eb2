// Stand-in for an R8-merged success lambda of the translate call (holds the transform and translator).
package S;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class j_2 {
    public final Q3.b_2 transform;
    public final TranslatorImpl translator;

    public j_2(Q3.b_2 transform, TranslatorImpl translator) {
        this.transform = transform;
        this.translator = translator;
    }
}
