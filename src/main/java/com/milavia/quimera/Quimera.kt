/*
 * An Android view that sets up shared SDK state when constructed and gives the host app three
 * calls. setConfig restores saved state, merges the caller's parameters into
 * SDKConfig.privateDict, then logs in on a background coroutine and runs the first-open and
 * open-app steps. sendPurchaseInfo either stores purchase JSON in preferences or sends it through
 * Purchases.purchase and clears it. getConfig starts Init.config in the background, spins until
 * SDKConfig.configFlag is true, then returns SDKConfig.developerDict.
 */
package com.milavia.quimera

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import android.widget.LinearLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.milavia.quimera.modules.Init
import com.milavia.quimera.modules.Purchases
import com.milavia.quimera.tools.Error
import com.milavia.quimera.tools.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class Quimera(context: Context, crash: FirebaseCrashlytics?) : LinearLayout(context) {

    /**
     * The context, preferences and crash reporter go into shared static holders, so a later
     * Quimera instance replaces them for every caller.
     */
    init {
        SDKConfig.context = context
        SDKConfig.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        Error.crashlytic = crash
        Error.crashlytic?.setCrashlyticsCollectionEnabled(true)
    }

    fun setConfig(params: Map<String, String>?) {
        try {
            Log.logGeneralMsg("SDK SetConfig has been called from application -> PARAMETERS: ${Gson().toJson(params)}")

            SDKConfig.recoverState()
            if (!params.isNullOrEmpty() && SDKConfig.privateDict != null) {
                for ((k, v) in params) {
                    // A null value is stored as an empty string.
                    if (v == null) {
                        SDKConfig.privateDict[k] = ""
                    } else {
                        SDKConfig.privateDict[k] = v
                    }
                }
            }

            CoroutineScope(Dispatchers.Default).launch {
                var is_new_user = false
                // An absent or empty saved userId marks a new user, so first_open runs only after
                // login succeeds for that user.
                val recoverUserId = SDKConfig.sharedPreferences.getString("userId", "")
                SDKConfig.privateDict["user_id"] = recoverUserId
                if (recoverUserId.isNullOrEmpty()) {
                    is_new_user = true
                }

                // If login fails, first_open and open_app are both skipped and the failure is
                // reported.
                val loginSuccess = Init.login(0, false)
                if (!loginSuccess) {
                    Log.logErrorMsg("Login not success - setConfig can't be continued", null)
                    Error.sendToCrashlytics("Login not success - setConfig can not be continued", Exception())
                } else {
                    if (is_new_user) {
                        Init.first_open(0)
                    }
                    Init.open_app(0)
                    Log.logGeneralMsg("setConfig: Finished")
                }
            }
        } catch (e: Exception) {
            // This catch only sees exceptions thrown before the coroutine starts, not those thrown
            // inside it.
            Log.logErrorMsg("setConfig: An error has occurred", e)
            Error.sendToCrashlytics("setConfig: An error has occurred", e)
        }
    }

    fun sendPurchaseInfo(purchaseCode: String, purchase_Json: String) {
        // Code "-400" only stores purchase_Json for a later call and sends nothing.
        if (purchaseCode == "-400") {
            SDKConfig.sharedPreferences.edit().putString("purchase_Json", purchase_Json).apply()
        } else {
            Log.logGeneralMsg("SDK SendPurchaseInfo has been called from application -> PARAMETERS: purchaseCode: $purchaseCode - purchase_Json: $purchase_Json")
            if (SDKConfig.recoverState()) {
                var purchase_Json = purchase_Json
                // Any code other than "0", or "0" with empty JSON, replaces the argument with the
                // stored JSON. For example, code "0" with non-empty JSON sends the argument
                // unchanged.
                if (purchaseCode != "0" || (purchaseCode == "0" && purchase_Json == "")) {
                    purchase_Json = SDKConfig.sharedPreferences.getString("purchase_Json", "").toString()
                }
                CoroutineScope(Dispatchers.Default).launch {
                    // An empty user_id is filled from the saved userId before the purchase is
                    // sent.
                    if (SDKConfig.privateDict["user_id"].equals("", false)) {
                        SDKConfig.privateDict["user_id"] = SDKConfig.sharedPreferences.getString("userId", "")
                    }
                    Purchases.purchase(purchaseCode, purchase_Json, 0)
                    // The stored JSON is removed only after Purchases.purchase returns.
                    SDKConfig.sharedPreferences.edit()
                        .remove("purchase_Json")
                        .apply()
                    Log.logGeneralMsg("sendPurchaseInfo: Finished")
                }
            } else {
                Log.logErrorMsg("Config and state recover not success - sendPurchaseInfo can't be continued", null)
            }
        }
    }

    fun getConfig(): Map<String, String>? {
        try {
            Log.logGeneralMsg("SDK GetConfig has been called from application")
            // The flag is cleared first, so the wait loop below ends only once it is set true
            // again.
            SDKConfig.configFlag = false

            CoroutineScope(Dispatchers.Default).launch {
                // CALL INIT CONFIG IN BACKGROUND
                Init.config(false, false, false, 0)
            }

            // WAITING FOR CONFIG TO FINISH
            do {
            } while (!SDKConfig.configFlag)

            // configErrorFlag only changes the log line. developerDict is returned in both cases.
            if (SDKConfig.configErrorFlag) {
                Log.logGeneralMsg("getConfig: Finished with error")
            } else {
                Log.logGeneralMsg("getConfig: Finished")
            }
            // END OF WAITING
            return SDKConfig.developerDict

        } catch (e: Exception) {
            Log.logErrorMsg("getConfig: An error has occurred", e)
            Error.sendToCrashlytics("getConfig: An error has occurred", e)
        }
        // Null is returned only when an exception was caught.
        return null
    }
}
