// Stand-in for ML Kit's TranslatorImpl (ML Kit translate and its on-device models are not served): it has no model, so translate() hands the text back unchanged. n, p, r, o are the internals the library copies read.
package com.google.mlkit.nl.translate.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import base.StringPair;
import app.romaji.RomajiConverter;
import stats.PairInfo;

public class TranslatorImpl implements Translator {
    public final TranslatorOptions options;
    /** the native translator */
    public final AtomicReference<TranslateJni> n = new AtomicReference<>(new TranslateJni());
    /** the executor */
    public final Executor p = Runnable::run;
    /** the cancellation token source */
    public final e3.e_2 r = new e3.e_2(8);
    /** the per-pair event logger */
    public final RomajiConverter o;

    public TranslatorImpl(TranslatorOptions options) {
        this.options = options;
        StringPair pair = new StringPair();
        pair.first = options.getSourceLanguage();
        pair.second = options.getTargetLanguage();
        this.o = new RomajiConverter(null, null, new PairInfo(pair), 18);
    }

    @Override
    public Task<Void> downloadModelIfNeeded() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<String> translate(String text) {
        return Tasks.forResult(text);
    }
}
