// Stand-in for Firebase Performance (a server service with no project here): a trace keeps its
// name and its start and stop times; nothing is sent.
package com.google.firebase.perf

import android.os.SystemClock
import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance

object FirebasePerformance {
    fun newTrace(name: String) = Trace(name)
}

class Trace(val name: String) {
    var startTime = 0L
    var stopTime = 0L

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        stopTime = SystemClock.elapsedRealtime()
    }
}
