/*
 * Runs one of two callbacks, chosen by kind, which is fixed by the constructor used. Kind 0 starts
 * a translation of the stored text on the stored translator, takes the resulting task and attaches
 * the given transform to its outcome through listeners on a shared executor. Kind 1 receives a
 * string, tidies it, stores it in a holder and shows it on a text view.
 */
package app.base;

import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.calderix.selrovan.CharacterItem;

import f1.H0_2;
import f1.b1_2;
import f1.p0;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TranslationCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Serializable text;
    public final Object runnable;

    /**
     * In the kind 0 constructor, the transform is later handed to both result listeners and the
     * string is the text to translate.
     */
    public TranslationCallback(Function1<Object, Object> transform, TranslatorImpl translatorImpl, String str) {
        super(1);
        this.kind = 0;
        this.target = translatorImpl;
        this.text = str;
        this.runnable = (Lambda<?>) transform;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is not used here, and all input comes from the fields.
                Void unused = (Void) obj;
                TranslatorImpl translatorImpl = (TranslatorImpl) this.target;
                String str = (String) this.text;
                // A null input fails here, before the translator is touched.
                Preconditions.checkNotNull(str, "Input can't be null");
                TranslateJni translateJni = (TranslateJni) translatorImpl.n.get();
                // A null engine reference, reported as a closed translator, throws
                // IllegalStateException here.
                Preconditions.checkState(translateJni != null, "Translator has been closed");
                // The start time and the inactive flag are taken before any work is queued, so
                // InferenceCallback sees the state at the time of the request.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                boolean inactive = !translateJni.c.get();
                p0 inference = new p0(translateJni, str);
                e3.e_2 taskQueue = (e3.e_2) translatorImpl.r.m;
                // This requires translateJni.b to hold a value above zero.
                Preconditions.checkState(translateJni.b.get() > 0);
                i1.n_2 task;
                // The task comes either from a fresh task finished with n() or from work submitted
                // to translateJni.a, whose completion source supplies it.
                if (((i1.n_2) taskQueue.m).i()) {
                    task = new i1.n_2();
                    task.n();
                } else {
                    e3.e_2 cancellation = new e3.e_2(8);
                    i1.h_2 completionSource = new i1.h_2((e3.e_2) cancellation.m);
                    e.L_2 onCancel = new e.L_2(translatorImpl.p, taskQueue, cancellation, completionSource);
                    b1_2 execution = new b1_2(translateJni, taskQueue, cancellation, inference, completionSource);
                    translateJni.a.a(onCancel, execution);
                    task = completionSource.a;
                }
                task.b(new app.translate.InferenceCallback(translatorImpl, str, inactive, elapsedRealtime));
                Lambda<?> transform;
                // The same transform is shared by the success handler and the E0.b_2 listener, and
                // both run on executor i1.i_2.a.
                S.j_2 successHandler = new S.j_2((Function1<Object, Object>) (transform = (Lambda<?>) this.runnable), translatorImpl);
                F0.g_2 successListener = new F0.g_2(16, successHandler);
                H0_2 executor = i1.i_2.a;
                task.d(executor, successListener);
                task.c(executor, new E0.b_2((Function1<Object, Object>) transform, translatorImpl, str));
                return Unit.INSTANCE;
            default:
                // Kind 1 expects a non-null String, and anything else throws before the holder or
                // the view changes.
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                // Each StringsKt.replace step pairs a doubled separator (comma, semicolon, full-width
                // comma) with its single form. The last step pairs the character itself with a
                // small 🚫 marker. The outcome is stored in the holder and shown, as HTML, on the view.
                String result = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(str2, ",,", ",", false), ";;", ";", false), "，，", "，", false), ((CharacterItem) this.text).character, "<small>🚫</small>", false);
                ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element = result;
                ((TextView) this.runnable).setText(AppUtils.fromHtml(result));
                return Unit.INSTANCE;
        }
    }

    /**
     * In the kind 1 constructor, the holder receives the cleaned text, the item's character is
     * replaced in it, and the view displays the result.
     */
    public TranslationCallback(kotlin.jvm.internal.Ref.ObjectRef objectRef, CharacterItem characterItem, TextView textView) {
        super(1);
        this.kind = 1;
        this.target = objectRef;
        this.text = characterItem;
        this.runnable = textView;
    }
}
