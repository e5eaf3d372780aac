/*
 * Sends a purchase to the backend with up to three retries. Each call may first wait a delay from
 * SDKConfig.attemptTime, then stores the purchase fields in SDKConfig.privateDict and calls
 * QuimeraAPIService.apiCall. A thrown exception re-enters purchase with the attempt number raised
 * by one, and once retries run out the failure goes to Crashlytics through Error.
 */
package com.milavia.quimera.modules

import com.milavia.quimera.SDKConfig
import com.milavia.quimera.backend.QuimeraAPIService
import com.milavia.quimera.tools.Error
import com.milavia.quimera.tools.Log

object Purchases {
    private const val moduleName = "purchases"

    /*
     *
     *
     *
     *
     *  PURCHASES METHODS
     *
     *
     *
     *
     * */
    suspend fun purchase(purchaseCode: String?, purchaseData: String?, attemptNumber: Int) {
        try {
            // Only a caller passing more than 3 reaches this branch, because the catch below stops
            // recursing at attempt 3.
            if (attemptNumber > 3) {
                val apiError = SDKConfig.sharedPreferences.getString("codError", "")
                Log.logErrorMsg("purchase recover failed - error send to crashlytic", null)
                Error.sendToCrashlytics(
                    "purchase calls max attempts with errors. CodError: " + apiError,
                    null
                )
            } else {

                if (attemptNumber > 0) {
                    Log.logErrorNewAttemptWait("purchase", attemptNumber - 1)
                    // Attempt 1 waits attemptTime[0] seconds and attempt 2 waits attemptTime[1];
                    // Thread.sleep blocks the calling thread.
                    val time: Long = (SDKConfig.attemptTime[attemptNumber - 1])
                    Thread.sleep(time * 1000)

                    Log.logErrorNewAttempt("purchase", attemptNumber)
                }

                // For "-500" the dictionary keeps whatever code and data it held before.
                if (purchaseCode != "-500") {
                    SDKConfig.privateDict["response_code"] = purchaseCode
                    SDKConfig.privateDict["purchase_json"] = purchaseData
                }

                QuimeraAPIService.apiCall(
                    "purchase",
                    "$moduleName/purchase",
                    attemptNumber,
                    false
                )
            }

        } catch (e: Exception) {
            // Exceptions on attempts 0 to 2 retry, while on attempt 3 they are logged and
            // recorded.
            if (attemptNumber < 3) {
                val newAttempt = attemptNumber + 1
                this@Purchases.purchase(purchaseCode, purchaseData, newAttempt)
            } else {
                Log.logErrorMsg("purchase: " + e.javaClass.canonicalName, e)
                Error.sendToCrashlytics("", e)
            }
        }
    }

}
