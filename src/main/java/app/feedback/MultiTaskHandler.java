/*
 * Serves as one object for several callback interfaces, with kind choosing the branch inside apply
 * and h. apply with kind 2 lists, from a SQLite database, the transport contexts that have events,
 * and with any other kind turns a t_2 message into a byte array of exactly its size. h hands a
 * component container to one of several registrar factories, while b opens a mail chooser with app
 * and device details; C, a and d ignore kind.
 */
package app.feedback;

import R2.t_2;

import kotlin.jvm.internal.Intrinsics;

import a1.h6;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import androidx.core.content.ContextCompat;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.calderix.selrovan.MainActivity;

import i1.n_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import q0.o_2;

import r3.b_2;

import a2.e_2;

public final class MultiTaskHandler implements b_2, e_2, G0.f, w0.d, i1.g_2, a2.f, y2.a_2 {
    public final int kind;

    public MultiTaskHandler(int i) {
        this.kind = i;
    }

    @Override
    public final n_2 C(Object obj) {
        // Ignores its argument and returns the same h6.e(null) result on every call.
        return h6.e(null);
    }

    @Override
    public final void a(y2.b_2 provider) {
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                // DISTINCT keeps each context once even when many events point to it; only
                // contexts with at least one event are returned.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    List arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        E0.f builder = z0.i_2.a();
                        builder.W(rawQuery.getString(1));
                        builder.o = J0.a_2.b(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        byte[] extras = null;
                        if (string != null) {
                            // A null extras column leaves extras null instead of an empty array;
                            // otherwise the text is decoded with the default Base64 flags.
                            extras = Base64.decode(string, 0);
                        }
                        builder.n = extras;
                        arrayList.add(builder.m());
                    }
                    return arrayList;
                } finally {
                    // The finally closes the cursor even when decoding or building a row throws,
                    // so a bad row does not leak it.
                    rawQuery.close();
                }
            default:
                t_2 message = (t_2) obj;
                // getClass() on a null message throws NullPointerException before any array is
                // sized.
                message.getClass();
                try {
                    byte[] bytes = new byte[message.h(null)];
                    com.google.protobuf.f output = new com.google.protobuf.f(bytes.length, bytes);
                    message.i(output);
                    // The array was sized from h(null) up front, so a write that stops short of
                    // its end means the size and the written data disagree, and it is rejected.
                    if (bytes.length - output.f == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + t_2.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
        }
    }

    // Opens a mail app with the version and device details appended.
    @Override
    public final void b(o_2 deviceInfo) {
        MainActivity mainActivity;
        String name = deviceInfo.f();
        if (name == null) {
            name = (String) deviceInfo.n;
        }
        // The body starts with four blank lines for the user to type into, then a separator and
        // the details; with no device name, the line after the version is empty and is followed by
        // Android and the release number.
        String text = "\r\n\r\n\r\n\r\n---\r\nKanji, Kana " + MainActivity.instance.versionName + "\r\n" + (name != null ? name : "") + "\r\nAndroid " + Build.VERSION.RELEASE;
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI lets only apps that handle mail show in the chooser.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@app.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "Kanji, Kana");
        intent.putExtra("android.intent.extra.TEXT", text);
        try {
            mainActivity = MainActivity.instance;
            // A null MainActivity.instance throws here and, like a missing mail app, is swallowed
            // by the catch, so nothing is shown and no error reaches the caller.
            Intrinsics.checkNotNull(mainActivity);

            Intent chooser = Intent.createChooser(intent, "Kanji, Kana");
            ContextCompat.startActivity(mainActivity, chooser, null);
        } catch (Exception unused) {
        }
    }

    @Override
    public final List d(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object h(E0.d container) {
        int i = this.kind;

        switch (i) {
            case 1:
                return FirebasePerfRegistrar.a(container);
            case 8:
                Set instances = container.Q(S2.a_2.class);
                S2.c_2 registry = S2.c_2.n;
                if (registry == null) {
                    // The field is checked again inside the class lock so that two threads racing
                    // past the first check still create only one registry.
                    synchronized (S2.c_2.class) {
                        registry = S2.c_2.n;
                        if (registry == null) {
                            registry = new S2.c_2(0, (byte) 0);
                            S2.c_2.n = registry;
                        }
                    }
                }
                return new S2.b_2(instances, registry);
            case 10:
                return AbtRegistrar.a(container);
            case 12:
                return FirebaseSessionsRegistrar.e(container);
            case 13:
                return FirebaseSessionsRegistrar.f(container);
            case 14:
                return FirebaseSessionsRegistrar.a(container);
            case 15:
                return FirebaseSessionsRegistrar.b(container);
            case 16:
                return FirebaseSessionsRegistrar.d(container);
            case 17:
                return FirebaseSessionsRegistrar.c(container);
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 21:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 22:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                // Reading the field makes sure ExecutorsRegistrar is initialized.
                a2.n_2 executors = ExecutorsRegistrar.a;
                return b2.l_2.INSTANCE;
        }
    }
}
