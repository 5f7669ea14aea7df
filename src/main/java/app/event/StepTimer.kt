/*
 * Uses the monotonic elapsed-real-time clock, so wall-clock changes do not skew readings. Calling
 * start again restarts the timer.
 */
package app.event

import android.os.SystemClock

/** Stopwatch for the startup steps' log lines. */
class StepTimer {
    private var startTime = -1L

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    /** Milliseconds since [start], or -1 before it. */
    fun elapsed(): Long = if (startTime < 0) -1 else SystemClock.elapsedRealtime() - startTime

    fun elapsedMs(): Long = elapsed()
}
