/*
 * Sends analytics events to the Singular SDK as JSON, catching and logging any exception so that
 * tracking failures never reach the caller; the purchase-failure helper builds a fixed set of keys
 * and goes through that same guarded send.
 */
package com.dalronor.maps.gpsroutefinder.routemap.analytics

import android.util.Log
import com.singular.sdk.Singular
import org.json.JSONObject

object SingularEventTracker {

    fun sendEvent(eventName: String?, params: JSONObject?) {
        try {
            Singular.eventJSON(eventName, params)
        } catch (e: Exception) {
            Log.e("SingularEventTracker", "❌ Error sending event '$eventName': ${e.message}", e)
        }
    }

    fun sendPurchaseFailed(errorCode: String, errorMessage: String?) {
        val params = JSONObject()
        params.put("sng_att_screen_name", "paywall")
        params.put("sng_att_error_code", errorCode)
        // JSONObject.put with a null value removes the key, so a null errorMessage leaves
        // "sng_att_error_message" out of the payload.
        params.put("sng_att_error_message", errorMessage)
        params.put("sng_att_source", "adapty_purchase")

        sendEvent("purchase_failed", params)
    }
}
