/*
 * Forwards messages and exceptions to Crashlytics, and does nothing while crashlytic is unset.
 */
package com.milavia.quimera.tools

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Error {
    var crashlytic: FirebaseCrashlytics? = null

    fun sendToCrashlytics(msg: String?, exp: Exception?) {

        if (msg != null && msg.isNotEmpty()) {
            crashlytic?.log(msg)
        }
        if (crashlytic != null) {
            // With no exception, wraps msg in a new Exception.
            crashlytic!!.recordException(exp ?: Exception(msg))
        }
    }
}
