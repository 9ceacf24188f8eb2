/*
 * Runs one of several unrelated jobs on whatever thread executes it, with kind picking the job and
 * target, argument and extra holding its inputs as plain Objects cast inside each case. Kind 0
 * posts a feedback body over an HTTP connection, reads the reply and then posts FeedbackCompletion
 * kind 0 to the fragment's view; kinds 1 to 7 hand their inputs to session, event,
 * personalization, emoji and task helpers; every other kind lays out the writing screen's drawing
 * view. Each job's inputs must be passed in the order its case casts them, or run fails with
 * ClassCastException.
 */
package app.feedback;

import R2.A_2;
import R2.r_2;
import R2.s_2;
import R2.t_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;
import a1.t5_2;
import a1.u5_2;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.emoji2.text.o_2;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.firebase.perf.session.SessionManager;
import com.calderix.selrovan.ui.characters.classes.DrawingView;

import f1.p0;

import g2.y_2;

import i1.n_2;

import app.characters.WritingFragment;

import app.strokes.Stroke;
import app.strokes.StrokeData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run; 0 to 7 have their own branches and any other value runs the
     * drawing-view setup.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * kind comes last here although it is the first field; FeedbackSender, for example, passes
     * connection, body, fragment and 0.
     */
    public TaskRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Reached from run with kind 6: target is the emoji loader, argument the callback and extra
     * the executor that loading will use.
     */
    private final void initEmojiCompat() {
        androidx.emoji2.text.l_2 loader = (androidx.emoji2.text.l_2) target;
        u5_2 callback = (u5_2) argument;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) extra;
        loader.getClass();
        try {
            androidx.emoji2.text.g_2 config = t5_2.a(loader.a);
            if (config != null) {
                androidx.emoji2.text.i_2 metadataLoader = (androidx.emoji2.text.i_2) config.b;
                o_2 fontLoader = (o_2) metadataLoader;
                // The executor is set while holding the loader's lock object d, so it is in place
                // before loading starts on the next statement.
                synchronized (fontLoader.d) {
                    fontLoader.f = threadPoolExecutor;
                }
                ((androidx.emoji2.text.i_2) config.b).a(new androidx.emoji2.text.k_2(callback, threadPoolExecutor));
                return;
            }
            // A missing config is turned into an exception so it takes the same failure path as
            // any other error, including a ClassCastException when config.b is not an o_2.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
            // On failure the throwable goes to the callback and the executor is shut down; on
            // success the executor stays running because loading still uses it.
            callback.a(th);
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void run() {
        SessionManager sessionManager;
        Context context;
        N2.a_2 appState;
        try {
            switch (this.kind) {
                case 0: {
                    String body = (String) this.argument;
                    // Runs on the thread FeedbackSender starts, so the blocking write and read
                    // stay off the main thread.
                    URLConnection connection = (HttpURLConnection) this.target;
                    MessageFragment messageFragment = (MessageFragment) this.extra;
                    Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        Intrinsics.checkNotNull(body);
                        Charset charset = Charset.forName("utf-8");
                        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                        // The body is sent as UTF-8 bytes in one write, so non-ASCII text in the
                        // mail or message keeps its characters.
                        byte[] bytes = body.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        outputStream.write(bytes, 0, bytes.length);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            // On failure the stream is closed with the original throwable passed
                            // along, so a close error is attached to it rather than replacing it.
                            CloseableKt.closeFinally(outputStream, th);
                        }
                    }
                    CloseableKt.closeFinally(outputStream, null);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
                    try {
                        // Response lines are read and trimmed but not used.
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            int length = readLine.length() - 1;
                            int i = 0;
                            boolean startFound = false;
                            while (i <= length) {
                                boolean blank = Intrinsics.compare(readLine.charAt(!startFound ? i : length), 32) <= 0;
                                if (!startFound) {
                                    if (!blank) {
                                        startFound = true;
                                    } else {
                                        i++;
                                    }
                                } else if (!blank) {
                                    break;
                                } else {
                                    length--;
                                }
                            }
                            readLine.subSequence(i, length + 1).toString();
                        }
                        // The completion is posted only after the whole reply has been read;
                        // View.post moves it to the main thread, where view changes are allowed.
                        messageFragment.requireView().post(new FeedbackCompletion(messageFragment, 0));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, th);
                        }
                    }
                    CloseableKt.closeFinally(bufferedReader, null);
                    return;
                }
                case 1:
                    sessionManager = (SessionManager) this.target;
                    context = (Context) this.argument;
                    appState = (N2.a_2) this.extra;
                    SessionManager.c(sessionManager, context, appState);
                    return;
                case 2: {
                    P2.f eventRecorder = (P2.f) this.target;
                    eventRecorder.getClass();
                    // Kinds 2 to 4 share one shape: a new t_2 builder, i() before writing into
                    // builder.m, one setter chosen by case (v, w or x), then d with the extra.
                    s_2 builder = t_2.A();
                    builder.i();
                    t_2.v((t_2) builder.m, (R2.o_2) this.argument);
                    eventRecorder.d(builder, (R2.i_2) this.extra);
                    return;
                }
                case 3: {
                    P2.f eventRecorder = (P2.f) this.target;
                    eventRecorder.getClass();
                    s_2 builder = t_2.A();
                    builder.i();
                    A_2 session = (A_2) this.argument;
                    t_2.w((t_2) builder.m, session);
                    eventRecorder.d(builder, (R2.i_2) this.extra);
                    return;
                }
                case 4: {
                    P2.f eventRecorder = (P2.f) this.target;
                    eventRecorder.getClass();
                    s_2 builder = t_2.A();
                    builder.i();
                    r_2 metric = (r_2) this.argument;
                    t_2.x((t_2) builder.m, metric);
                    eventRecorder.d(builder, (R2.i_2) this.extra);
                    return;
                }
                case 5: {
                    T2.h_2 personalization = (T2.h_2) this.target;
                    String key = (String) this.argument;
                    U2.g_2 configContainer = (U2.g_2) this.extra;
                    G1_2 state = personalization.a;
                    W1.b_2 analytics = (W1.b_2) ((y2.b_2) state.m).get();
                    // Nothing is logged when no analytics instance is available or when either
                    // JSON object e or b has no entries.
                    if (analytics != null && configContainer.e.length() >= 1 && configContainer.b.length() >= 1) {
                        JSONObject optJSONObject = configContainer.e.optJSONObject(key);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("choiceId");
                            // A missing or empty choiceId logs nothing; optString returns an empty
                            // string for an absent key.
                            if (!optString.isEmpty()) {
                                synchronized ((Map) state.n) {
                                    // The map remembers the last choiceId logged per key, so each
                                    // choice is logged once: if key k was logged with c1, c1 again
                                    // returns here, while c2 replaces it and logs both events.
                                    if (optString.equals(((Map) state.n).get(key))) {
                                        return;
                                    }
                                    ((Map) state.n).put(key, optString);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("arm_key", key);
                                bundle.putString("arm_value", configContainer.b.optString(key));
                                bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                // armIndex falls back to -1 when the entry has no such number.
                                bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                bundle.putString("group", optJSONObject.optString("group"));
                                W1.c_2 analyticsConnector = (W1.c_2) analytics;
                                // Two events are sent with the first argument fp: the assignment
                                // details first, then the bare choiceId as _fpid.
                                analyticsConnector.a("fp", "personalization_assignment", bundle);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("_fpid", optString);
                                analyticsConnector.a("fp", "_fpc", bundle2);
                            }
                        }
                    }
                    return;
                }
                case 6:
                    initEmojiCompat();
                    return;
                case 7: {
                    p0 callable = (p0) this.target;
                    Executor executor = (Executor) this.argument;
                    i1.h_2 taskSource = (i1.h_2) this.extra;
                    try {
                        // An exception from call() goes straight to taskSource.a; otherwise a y_2
                        // built around taskSource is passed with the executor to the returned
                        // task's e.
                        n_2 task = (n_2) callable.call();
                        task.e(executor, new y_2(taskSource, 2));
                    } catch (Exception e) {
                        taskSource.a(e);
                    }
                    return;
                }
                default: {
                    WritingFragment writingFragment = (WritingFragment) this.target;
                    Intrinsics.checkNotNullParameter(writingFragment, "this$0");
                    View view = writingFragment.drawingViewLayout;
                    if (view != null) {
                        // argument carries the layout params to apply and extra the StrokeData to
                        // draw.
                        view.setLayoutParams((ViewGroup.LayoutParams) this.argument);
                        writingFragment.getDrawingView().setVisibility(0);
                        String q = writingFragment.getSource().character;
                        // The word defaults to the source character; when items is non-empty the
                        // entry at itemIndex wins, so items a and b with itemIndex 1 give b.
                        if (!writingFragment.getItems().isEmpty()) {
                            Object item = writingFragment.getItems().get(writingFragment.itemIndex);
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            q = (String) item;
                        }
                        DrawingView drawingView = writingFragment.getDrawingView();
                        ProgressBar progressBar = writingFragment.progressErrors;
                        // Both progressErrors and drawingViewLayout must be assigned before this
                        // runs; either one unset throws before the stroke data is stored.
                        if (progressBar != null) {
                            drawingView.setProgressBarErrors(progressBar);
                            DrawingView drawingView2 = writingFragment.getDrawingView();
                            boolean multiple = !writingFragment.getItems().isEmpty();
                            StrokeData strokeData = (StrokeData) this.extra;
                            Intrinsics.checkNotNullParameter(strokeData, "_character");
                            Intrinsics.checkNotNullParameter(q, "_word");
                            drawingView2.initPaints();
                            drawingView2.character = strokeData;
                            drawingView2.word = q;
                            // kana takes isCompound; compound data also resets yOffset to 0, while
                            // other data keeps whatever offset was set before.
                            boolean compound = drawingView2.kana = strokeData.isCompound;
                            drawingView2.multipleItems = multiple;
                            if (compound) {
                                drawingView2.yOffset = 0.0f;
                            }
                            ArrayList positions = drawingView2.labelPositions;
                            // Clearing first drops the labels of the previous character, so one
                            // label per stroke remains.
                            positions.clear();
                            // Each label sits at the first point of its stroke.
                            Iterator it = strokeData.medians.iterator();
                            while (it.hasNext()) {
                                positions.add((PointF) ((Stroke) it.next()).points.get(0));
                            }
                            // invalidate schedules a redraw with the new word, strokes and labels.
                            drawingView2.invalidate();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarErrors");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("drawingViewLayout");
                    throw null;
                }
            }
        } catch (Throwable th) {
            // Anything not caught inside a case, such as a failed write or read in kind 0, ends
            // run here, and then no completion is posted.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables need no throws
        // clause; the erased cast never fails at runtime.
        throw (T) t;
    }
}
