// Stand-in for Firebase Analytics (not served, no analytics service here): events are only written to the log. a is the internal logger the app calls (g = logEvent).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Logger a = new Logger();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.g(null, name, params, false);
    }

    public static final class Logger {
        public void g(String origin, String name, Bundle params, boolean fromApp) {
            Log.d("FirebaseAnalytics", name + " " + params);
        }
    }
}
