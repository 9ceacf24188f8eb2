/*
 * One-argument callback that receives a translated string for a word on the details screen. It may
 * collapse doubled separators, then stores the result in the shared kana reference that
 * WordCardClickListener reads on tap. It shows the text at once only when automatic translation is
 * on. It always appends the text to the fragment's pendingTranslations list for that view, which
 * ReadingToggleListener uses to show it later.
 */
package app.characters;

import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.base.AppSettings;

public final class TextAppendFunction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {

    public TextAppendFunction(Ref.ObjectRef<Object> kana, TextView textView, CharacterDetailsFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.kana = kana;
        this.textView = textView;
        this.fragment = fragment;
    }

    public final int mode;
    public final Ref.ObjectRef<Object> kana;
    public final TextView textView;
    public final CharacterDetailsFragment fragment;

    @Override
    public Object invoke(Object result) {
        String it = (String) result;
        String sanitized = it;
        // Only mode 0 collapses doubled separators
        if (mode == 0) {
            // "a,,b;;c" becomes "a,b;c". Each replace makes one pass, so ",,," becomes ",," and
            // not ",".
            sanitized = StringsKt.replace(it, ",,", ",", false);
            sanitized = StringsKt.replace(sanitized, ";;", ";", false);
            // The same for the full-width comma.
            sanitized = StringsKt.replace(sanitized, "，，", "，", false);
        }
        kana.element = sanitized;

        if (AppSettings.instance.detailsAutomaticTranslation) {
            textView.setText(sanitized);
        }
        LinkedHashMap pendingTranslations = fragment.pendingTranslations;
        // The first string for a view starts a new list; later calls append, so the list grows
        // once per call.
        if (!pendingTranslations.containsKey(textView)) {
            pendingTranslations.put(textView, kotlin.collections.CollectionsKt.arrayListOf(new String[]{(String) kana.element}));
        } else {
            List list = (List) pendingTranslations.get(textView);
            if (list != null) {
                list.add(kana.element);
            }
        }
        // Function1 must return a value, so Unit is returned.
        return kotlin.Unit.INSTANCE;
    }
}
