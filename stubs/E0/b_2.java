// Stand-in for an R8-merged OnFailureListener of the translate call.
package E0;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class b_2 {
    public final Q3.b_2 transform;
    public final TranslatorImpl translator;
    public final String text;

    public b_2(Q3.b_2 transform, TranslatorImpl translator, String text) {
        this.transform = transform;
        this.translator = translator;
        this.text = text;
    }
}
