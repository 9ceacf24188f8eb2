// Stands for androidx.core.provider.CallbackWithHandler (library internal): hands a loaded typeface on to the real FontRequestCallback it wraps.
package app.selrovan.tasks;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class CallbackWithHandler {
    public final FontsContractCompat.FontRequestCallback callback;

    public CallbackWithHandler(FontsContractCompat.FontRequestCallback callback) {
        this.callback = callback;
    }

    public void onTypefaceLoaded(Typeface typeface) {
        callback.onTypefaceRetrieved(typeface);
    }
}
