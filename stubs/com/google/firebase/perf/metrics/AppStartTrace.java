// Stand-in for Firebase Performance's AppStartTrace (not served); m is its transport manager.
package com.google.firebase.perf.metrics;

import events.EventRecorder;

public class AppStartTrace {
    public final EventRecorder m = new EventRecorder();
}
