/*
 * Writes SDK messages to Android logcat, each tagged with "Quimera " plus SDKConfig.sdkVersion.
 * Errors and retry notices go at ERROR level; general, request and response messages go at INFO.
 */
package com.milavia.quimera.tools

import com.google.gson.Gson
import com.milavia.quimera.SDKConfig
import com.milavia.quimera.backend.models.MilaviaResponse

object Log {

    /**
     * The exception variant appends the exception's message and full stack trace.
     */
    fun logErrorMsg(msg: String, e: Exception?) {
        if (e != null)
            android.util.Log.println(android.util.Log.ERROR, "Quimera " + SDKConfig.sdkVersion + " - ", "An error has ocurred - msg: " + msg + " - exception msg: " + e.message + " - exception stack trace: " + e.stackTraceToString())
        else
            android.util.Log.println(android.util.Log.ERROR, "Quimera " + SDKConfig.sdkVersion + " - ", "An error has ocurred - msg: " + msg)

    }

    fun logErrorNewAttempt(method: String, attemptNumber: Int) {
        android.util.Log.println(android.util.Log.ERROR, "Quimera " + SDKConfig.sdkVersion + " - ", "ERROR RECOVER: Trying " + method + " again, attempt number: " + attemptNumber)
    }

    /**
     * attemptNumber is a zero-based index into SDKConfig.attemptTime, so it must be within that
     * array's bounds; Purchases passes its attempt number minus one.
     */
    fun logErrorNewAttemptWait(method: String, attemptNumber: Int) {
        android.util.Log.println(android.util.Log.ERROR, "Quimera " + SDKConfig.sdkVersion + " - ", "Error detected on " + method + " -  waiting for retry in  " + SDKConfig.attemptTime[attemptNumber] + "  seconds")
    }

    fun logErrorRecovering(method: String) {
        android.util.Log.println(android.util.Log.ERROR, "Quimera " + SDKConfig.sdkVersion + " - ", "ERROR RECOVER: Calling " + method + " method again to recover")
    }

    fun logGeneralMsg(msg: String) {
        android.util.Log.println(android.util.Log.INFO, "Quimera " + SDKConfig.sdkVersion + " - ", msg)
    }

    /**
     * Gson serialises both maps to JSON, so a null params prints as null.
     */
    fun logRequestMsg(url: String, headers: Map<String, String>, params: Map<String, String>?) {
        android.util.Log.println(android.util.Log.INFO, "Quimera " + SDKConfig.sdkVersion + " - ", "URL: {" + url + "} -> HEADERS: " + Gson().toJson(headers) + " -> PARAMETERS: " + Gson().toJson(params))
    }

    fun logResponseMsg(url: String, response: MilaviaResponse?) {
        // A null response is replaced by a fixed notice instead of being serialised.
        val resp = if (response == null) "There is no response from quimera backend" else Gson().toJson(response)

        android.util.Log.println(android.util.Log.INFO, "Quimera " + SDKConfig.sdkVersion + " - ", "URL: {" + url + "} -> RESPONSE: " + resp)
    }
}
