// Stand-in for Firebase Performance's SessionManager (not served): no sessions are kept.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    /** the setApplicationContext lambda */
    public static void c(SessionManager manager, Context context, N2.a_2 session) {
    }
}
