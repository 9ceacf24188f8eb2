/*
 * Runs when a translation task finishes and reports how it went. It measures the time since the
 * stored start, records it in the "translate-inference" counter, and logs an event with the
 * duration, on-device flag, result code, input and output lengths and any error or status code
 * from the failure's cause. It then sends a single telemetry record through the reporter, but only
 * when no log time is stored yet or more than 30 minutes have passed since the stored one.
 */
package app.translate;

import android.os.SystemClock;

import base.InvocationRecord;
import base.TelemetryBatch;
import events.EventBuilder;
import app.romaji.RomajiConverter;
import reporting.TelemetryReporter;
import stats.ErrorCode;
import stats.EventName;
import stats.InferenceStats;
import stats.InferenceStatsBuilder;
import stats.LogTimeUpdater;
import stats.PairInfo;
import stats.StatCounters;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskRunners;
import telemetry.TelemetryClient;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class InferenceCallback implements CompletionListener {
    public final TranslatorImpl translator;
    public final String sourceText;
    public final boolean onDevice;
    public final long startTimeMillis;

    public InferenceCallback(TranslatorImpl translator, String sourceText, boolean onDevice, long startTimeMillis) {
        this.translator = translator;
        this.sourceText = sourceText;
        this.onDevice = onDevice;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void onComplete(PendingTask task) {
        ErrorCode resultCode;
        TranslatorImpl translator = this.translator;
        String text = this.sourceText;
        boolean onDevice = this.onDevice;
        long startTime = this.startTimeMillis;
        // startTimeMillis must come from SystemClock.elapsedRealtime() for this difference to be a
        // duration.
        long durationMs = SystemClock.elapsedRealtime() - startTime;
        RomajiConverter romajiConverter = translator.o;
        // getClass() is used as a null check, throwing NullPointerException before anything is
        // recorded if the converter is missing.
        romajiConverter.getClass();
        StatCounters.get("translate-inference").record(durationMs);
        if (task.isSuccessful()) {
            resultCode = ErrorCode.NO_ERROR;
        } else {
            resultCode = ErrorCode.UNKNOWN_ERROR;
        }
        InferenceStatsBuilder statsBuilder = new InferenceStatsBuilder();
        // Clearing the sign bit keeps the stored duration non-negative; a value of -1 would become
        // Long.MAX_VALUE.
        statsBuilder.durationMs = durationMs & Long.MAX_VALUE;
        statsBuilder.onDevice = onDevice;
        statsBuilder.errorCode = resultCode;
        InferenceStats stats = new InferenceStats(statsBuilder);
        EventBuilder event = new EventBuilder(3);
        event.pairInfo = (PairInfo) romajiConverter.pairInfo;
        event.stats = stats;
        event.inputLength = text.length();
        // A failed task reports -1 as its output length, since it has no result string.
        event.outputLength = task.isSuccessful() ? ((String) task.getResult()).length() : -1;
        Throwable error = task.getException();
        if (error != null) {
            // Only the exception's cause is checked: a TranslateFailure sets errorCode, a
            // TranslateStatusException sets statusCode, and any other cause sets neither.
            if (error.getCause() instanceof TranslateFailure) {
                event.errorCode = ((TranslateFailure) error.getCause()).code;
            } else if (error.getCause() instanceof TranslateStatusException) {
                event.statusCode = ((TranslateStatusException) error.getCause()).code;
            }
        }
        romajiConverter.logEvent(event, EventName.ON_DEVICE_TRANSLATOR_TRANSLATE);
        TelemetryReporter reporter = (TelemetryReporter) romajiConverter.reporter;
        long currentTimeMillis = System.currentTimeMillis();
        int code = resultCode.code;
        // Start time on the wall clock is found by subtracting the duration; with now at 10,000 ms
        // and a duration of 250 ms it is 9,750 ms.
        long startWallTime = currentTimeMillis - durationMs;
        synchronized (reporter) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // -1 means nothing has been logged yet; 30 minutes is 1,800,000 ms, and the stored
            // time is only updated by LogTimeUpdater after the log call finishes.
            if (((AtomicLong) reporter.lastLogTime).get() == -1 || elapsedRealtime - ((AtomicLong) reporter.lastLogTime).get() > TimeUnit.MINUTES.toMillis(30L)) {
                ((TelemetryClient) reporter.client).log(new TelemetryBatch(0, Arrays.asList(new InvocationRecord(24605, code, 0, startWallTime, currentTimeMillis, null, null, 0, -1)))).addListener(TaskRunners.DEFAULT, new LogTimeUpdater(reporter, elapsedRealtime));
            }
        }
    }
}
