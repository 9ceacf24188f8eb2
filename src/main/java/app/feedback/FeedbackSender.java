/*
 * Turns the feedback form into a JSON request once device details arrive through b. The trimmed,
 * sanitized mail and text, the selected tab position, the app version and a device name go into a
 * JsonMessage. Gson writes it to a string, the progress bar is shown, and a new thread running
 * TaskRunnable kind 0 posts the string over the given connection, so no network work happens on
 * the calling thread.
 */
package app.feedback;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.calderix.selrovan.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import q0.o_2;

import r3.b_2;

import app.base.AppUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import kotlin.text.StringsKt;

public final class FeedbackSender implements b_2 {
    public final String mail;
    public final String text;
    public final MessageFragment fragment;
    public final HttpURLConnection connection;

    public FeedbackSender(String str, String str2, MessageFragment messageFragment, HttpURLConnection httpURLConnection) {
        this.mail = str;
        this.text = str2;
        this.fragment = messageFragment;
        this.connection = httpURLConnection;
    }

    @Override // r3.b_2
    public final void b(o_2 deviceInfo) {
        // The name comes from f(), then from field n, and falls back to an empty string, so device
        // is never null in the message built here.
        String name = deviceInfo.f();
        if (name == null) {
            name = (String) deviceInfo.n;
        }
        String device = name == null ? "" : name;
        JsonMessage jsonMessage = new JsonMessage(AppUtils.sanitize(StringsKt.trim(this.mail).toString()), AppUtils.sanitize(StringsKt.trim(this.text).toString()), this.fragment.getTabLayout().getSelectedTabPosition(), MainActivity.instance.versionName, device);
        Gson serializer = new Gson();
        StringWriter stringWriter = new StringWriter();
        try {
            // Keeps the IOException handler valid for the compiler.
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setSerializeNulls(false);
            serializer.toJson(jsonMessage, JsonMessage.class, jsonWriter);
            String json = stringWriter.toString();
            View view = this.fragment.progressBar;
            if (view != null) {
                view.setVisibility(0);
                // TaskRunnable takes target, argument, extra and kind in that order, so
                // connection, body and fragment must stay in these positions.
                new Thread(new TaskRunnable(this.connection, json, this.fragment, 0)).start();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        } catch (IOException e) {
            // The IOException is wrapped in the unchecked JsonIOException and not reported to the user.
            throw new JsonIOException(e);
        }
    }
}
