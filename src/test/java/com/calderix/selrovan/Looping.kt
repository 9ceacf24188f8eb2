/*
 * Helpers that keep running the Robolectric main looper until posted work and results from
 * background threads have arrived.
 */
package com.calderix.selrovan

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets posted work and the background filtering finish. */
fun settle() {
    repeat(3) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(60)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Polls for up to five seconds and returns even if the condition never holds, so callers must
 * assert afterwards.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition() || System.currentTimeMillis() > end) break
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
