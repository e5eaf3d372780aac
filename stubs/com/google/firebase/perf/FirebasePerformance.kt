// Stand-in for Firebase Performance (a server service with no project here): a trace is started
// and stopped; nothing is recorded or sent.
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance

object FirebasePerformance {
    fun newTrace(name: String) = Trace()
}

class Trace {
    fun start() {
    }

    fun stop() {
    }
}
