/*
 * Runs the SDK's startup requests against the backend and keeps their results in the shared
 * SDKConfig state (tokens, privateDict, developerDict, flags and shared preferences) rather than
 * returning them. config fetches the remote configuration, stores it as configWW and fills
 * privateDict with device values for every parameter named in the response's events_list.
 * first_open, login and open_app send their events through QuimeraAPIService.apiCall, and login
 * alone returns a result. Each method retries by calling itself with a higher attemptNumber after
 * sleeping attemptTime seconds, and reports to Crashlytics once the attempts run out.
 */
package com.milavia.quimera.modules

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.milavia.quimera.SDKConfig.attemptTime
import com.milavia.quimera.SDKConfig.baseUrl
import com.milavia.quimera.SDKConfig.configErrorFlag
import com.milavia.quimera.SDKConfig.configFlag
import com.milavia.quimera.SDKConfig.configLandedState
import com.milavia.quimera.SDKConfig.configWW
import com.milavia.quimera.SDKConfig.context
import com.milavia.quimera.SDKConfig.developerDict
import com.milavia.quimera.SDKConfig.privateDict
import com.milavia.quimera.SDKConfig.resetSharedPreferencesAndTokens
import com.milavia.quimera.SDKConfig.sdkVersion
import com.milavia.quimera.SDKConfig.sharedPreferences
import com.milavia.quimera.SDKConfig.tokens
import com.milavia.quimera.backend.InterfaceAPIService
import com.milavia.quimera.backend.QuimeraAPIService
import com.milavia.quimera.backend.models.MilaviaResponse
import com.milavia.quimera.tools.Error
import com.milavia.quimera.tools.Log.logErrorMsg
import com.milavia.quimera.tools.Log.logErrorNewAttempt
import com.milavia.quimera.tools.Log.logErrorNewAttemptWait
import com.milavia.quimera.tools.Log.logErrorRecovering
import com.milavia.quimera.tools.Log.logGeneralMsg
import com.milavia.quimera.tools.Log.logRequestMsg
import com.milavia.quimera.tools.Log.logResponseMsg
import com.milavia.quimera.tools.Tools.connectionType
import com.milavia.quimera.tools.Tools.getCurrentIP
import com.milavia.quimera.tools.Tools.fetchReferrerUrl
import java.util.Locale

object Init {

    /**
     * Used only to build the URL written to the response log.
     */
    private const val moduleName = "init"

    /**
     * fromError makes a successful run restore developer entries from before the refill,
     * recoverError only adds a log line, and retryError marks a nested retry call. attemptNumber
     * picks the wait in attemptTime and stops retrying once it reaches 3.
     */
    @SuppressLint("HardwareIds")
    suspend fun config(fromError: Boolean, recoverError: Boolean, retryError: Boolean, attemptNumber: Int) {
        val methodName = "config"
        // Only a plain first call wipes stored preferences and tokens, so retries send the same
        // tokens as the call that failed.
        if (!fromError && !retryError && !recoverError && attemptNumber == 0) {
            resetSharedPreferencesAndTokens()
        }

        if (recoverError) {
            logErrorRecovering(methodName)
        }
        // Cleared up front so the flag is true only when a response in this call chain succeeded.
        configLandedState = false

        try {
            logGeneralMsg("STARTING ${methodName.toUpperCase()}")
            val pathToRequest = "init/config"
            logRequestMsg("${baseUrl}$pathToRequest", tokens.getTokensForLog(sdkVersion), null)
            val apiService = QuimeraAPIService.getRetrofit(baseUrl).create(InterfaceAPIService::class.java)
            val configResponse = apiService.config(sdkVersion, tokens.apiToken, tokens.gameOperation, pathToRequest)
            // A 4xx error body is parsed as a MilaviaResponse so its error_value can be read. Other
            // failures give null, and the error_value lookups below then fall to the non-4xx or
            // else paths.
            val responseBody  = when {
                configResponse.isSuccessful -> configResponse.body()
                configResponse.code() in 400..499 -> {
                    val errorBody = configResponse.errorBody()?.string()
                    val type = object : TypeToken<MilaviaResponse>() {}.type
                    Gson().fromJson<MilaviaResponse>(errorBody, type)
                }
                else -> null
            }
            // A 4xx response is handled by its error_value, while any other failure is retried no
            // matter what its body holds.
            if (!configResponse.isSuccessful){
                if (configResponse.code() in 400..499) {
                    logResponseMsg("${baseUrl}$moduleName/$methodName", responseBody)
                    // "001" and "002" are reported with no retry, "003" to "026" are retried, and
                    // any other value, including a null body or data, is reported once.
                    when (responseBody?.data?.error_value) {
                        "001", "002" -> {
                            Error.sendToCrashlytics("Config failed: CodError: ${responseBody?.data?.code}: ${responseBody?.data?.msg}", null)
                        }
                        "003", "004", "005", "006", "007", "008", "009", "010",
                        "011", "012", "013", "014", "015", "016", "017", "018", "019", "020",
                        "021", "022", "023", "024", "025", "026" -> {
                            // Attempts 0, 1 and 2 retry, so there are at most four requests. For
                            // example, a failure at attempt 1 sleeps attemptTime[1] seconds and
                            // then calls config with attempt 2. Thread.sleep blocks the thread the
                            // coroutine runs on.
                            if (attemptNumber < 3) {
                                logErrorNewAttemptWait(methodName, attemptNumber)
                                Thread.sleep((attemptTime[attemptNumber]*1000).toLong())
                                logErrorNewAttempt(methodName, attemptNumber+1)
                                // The retry passes fromError false, so a retried run never
                                // restores the developer entries, and retryError true, so only the
                                // outer call sets configFlag.
                                config(false, false, true, attemptNumber+1)
                            } else {
                                logErrorMsg("Config recover failed - error send to crashlytic", null)
                                Error.sendToCrashlytics("Config method not landed. CodError: ${responseBody?.data?.error_value} ", null)
                                // Set only after the fourth request also fails with a retryable
                                // code.
                                configErrorFlag = true
                            }
                        }
                        else -> {
                            Error.sendToCrashlytics("${responseBody?.data?.code}: ${responseBody?.data?.msg}", null)
                        }
                    }
                } else {
                    // For non-4xx failures responseBody is null, so the error_value in the report
                    // below is always null.
                    if (attemptNumber < 3) {
                        logErrorNewAttemptWait(methodName, attemptNumber)
                        Thread.sleep((attemptTime[attemptNumber]*1000).toLong())
                        logErrorNewAttempt(methodName, attemptNumber+1)
                        config(false, false, true, attemptNumber+1)
                    } else {
                        logErrorMsg("Config recover failed - error send to crashlytic", null)
                        Error.sendToCrashlytics("Config method not landed - CodError: ${responseBody?.data?.error_value} ", null)
                        configErrorFlag = true
                    }
                }
            } else {
                logResponseMsg("${baseUrl}$moduleName/$methodName", responseBody)
                configLandedState = true

                // The previous ANDROID_ID is read before it is overwritten. On a first run the
                // default is the current id, so old_manufacturer ends up equal to manufacturer.
                val android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                val oldManufacturer = sharedPreferences.getString("manufacturer", android_id)
                sharedPreferences.edit().putString("manufacturer", android_id).apply()

                var oldPrivateDict = mutableMapOf<String, String?>()

                // The snapshot is taken before the loop changes privateDict, so a recovery can put
                // back the earlier values.
                if (fromError) {
                    oldPrivateDict = privateDict.toMutableMap()
                }

                configWW = responseBody?.data
                sharedPreferences.edit().putString("configWW", Gson().toJson(configWW)).apply()

                // A parameter is filled only when its stored value is missing or empty, so values
                // restored from preferences are never replaced. A name not handled below gets null
                // and is also added to developerDict with a null value.
                responseBody?.data?.events_list?.forEach {
                    it.params.forEach { param ->
                        val oldValue = privateDict[param]
                        if (oldValue.isNullOrEmpty()) {
                            val newValue: String? = when (param) {
                                "manufacturer" -> android_id
                                "device_name" -> "${Build.MANUFACTURER} ${Build.DEVICE} (${Build.PRODUCT})"
                                "bundle_id" -> context.packageName
                                "purchase_json" -> ""
                                "referrer" -> ""
                                "version_os" -> "Android${Build.VERSION.RELEASE}"
                                "user_id" -> ""
                                "old_manufacturer" -> if (!oldManufacturer.isNullOrEmpty()) oldManufacturer else android_id
                                "ip" -> getCurrentIP()
                                "isp" -> (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
                                "lang" -> Locale.getDefault().toString()
                                "store" -> "google play"
                                "version_sdk" -> sdkVersion
                                "connection_type" -> connectionType
                                "country" -> (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                                "response_code" -> ""
                                "user_agent" -> System.getProperty("http.agent")
                                else -> null
                            }
                            // This check runs for every parameter before the write, so an empty
                            // device_name left by an earlier entry becomes Build.PRODUCT.
                            if (privateDict["device_name"].equals("")) privateDict["device_name"] = Build.PRODUCT
                            privateDict[param] = newValue
                            if (newValue == null) developerDict[param] = null
                        }
                    }
                }
                // On a recovery run, developer-supplied entries keep their previous values
                if (fromError) {
                    // Each developer key takes its value from the snapshot. A key missing from the
                    // snapshot becomes null even if the loop just filled it.
                    developerDict.entries.forEach { entry ->
                        privateDict[entry.key] = oldPrivateDict[entry.key]
                    }
                }

                // Stored as null when the response has no json_version.
                sharedPreferences
                    .edit()
                    .putString("json_version", responseBody?.data?.json_version)
                    .apply()

                sharedPreferences.edit().putString("developerDict", Gson().toJson(developerDict)).apply()
                sharedPreferences.edit().putString("privateDict", Gson().toJson(privateDict)).apply()
                // Writes the same configWW as before, after the maps are saved.
                sharedPreferences.edit().putString("configWW", Gson().toJson(configWW)).apply()
            }

        } catch (e: Exception) {
            // Any exception, whether from the network, parsing or the sleep, is retried under the
            // same limit of three retries as failed responses.
            if (attemptNumber < 3) {
                logErrorNewAttemptWait(methodName, attemptNumber)
                Thread.sleep((attemptTime[attemptNumber]*1000).toLong())
                logErrorNewAttempt(methodName, attemptNumber+1)
                config(false, false, true, attemptNumber+1)
            } else {
                logErrorMsg("Config recover failed - error send to crashlytic", null)
                com.milavia.quimera.tools.Error.sendToCrashlytics("Config method not landed ", e)
                configErrorFlag = true
            }
        }
        // Nested retries skip this step, so configFlag is set once, by the outermost call, after
        // the whole retry chain has returned.
        if (!retryError) {
            configFlag = true
        }
    }

    /**
     * Accepts attempts 0 to 3. Any attempt above 0 first waits attemptTime[attemptNumber-1], so
     * attempt 1 waits attemptTime[0]. Attempt 4 only reports.
     */
    suspend fun first_open(attemptNumber: Int) {
        try {
            if (attemptNumber <= 3) {
                if (attemptNumber > 0) {
                    logErrorNewAttemptWait("first_open",attemptNumber-1)
                    Thread.sleep((attemptTime[attemptNumber-1]*1000).toLong())
                    logErrorNewAttempt("first_open", attemptNumber)
                }
                // The referrer is fetched again before each attempt and stored for the request
                // built by apiCall.
                privateDict["referrer"] = fetchReferrerUrl()
                QuimeraAPIService.apiCall("first_open", "init/first_open", attemptNumber,false)
            } else {
                // Reads the last error code from preferences, falling back to an empty string.
                val codError = sharedPreferences.getString("codError","")
                logErrorMsg("first_open recover failed - error send to crashlytic", null)
                Error.sendToCrashlytics("first_open calls max attempts with errors. CodError: $codError", null)
            }

        } catch (e: Exception) {
            // An exception moves on to the next attempt, and the wait happens at the start of that
            // call. An exception at attempt 3 is reported directly instead of reaching attempt 4.
            if (attemptNumber < 3) {
                first_open(attemptNumber+1)
            } else {
                logErrorMsg("first_open: ${e::class.java.canonicalName}", e)
                Error.sendToCrashlytics("", e)
            }
        }

    }



    /**
     * Returns true only when apiCall yields a non-null user id. That id is then written to
     * privateDict, the saved privateDict and the "userId" preference.
     */
    suspend fun login(attemptNumber: Int, recoverError: Boolean): Boolean {
        try {
            if (attemptNumber <= 3) {
                // A recovery call logs and skips the wait. Retries that come from exceptions pass
                // recoverError false, so they wait as usual.
                if (attemptNumber > 0 && !recoverError) {
                    logErrorNewAttemptWait("login",attemptNumber-1)
                    Thread.sleep((attemptTime[attemptNumber-1]*1000).toLong())
                    logErrorNewAttempt("login", attemptNumber)
                } else if (recoverError) logErrorRecovering("login")
                val userId = QuimeraAPIService.apiCall("login", "init/login", attemptNumber, recoverError)
                return if (userId != null) {
                    // Overwrites any earlier user_id, unlike config, which only fills empty
                    // entries.
                    privateDict["user_id"] = userId
                    sharedPreferences.edit().putString("privateDict", Gson().toJson(privateDict)).apply()
                    sharedPreferences.edit().putString("userId", userId).apply()
                    true
                } else false
            } else {
                val codError = sharedPreferences.getString("codError","")
                logErrorMsg("login recover failed - error send to crashlytic", null)
                Error.sendToCrashlytics("login calls max attempts with errors. CodError: $codError", null)
                // Reached only with attemptNumber 4 or more, after Crashlytics has been told the
                // attempts ran out.
                return false
            }
        } catch (e: Exception) {
            if (attemptNumber < 3) {
                // The recursive result is returned, so the caller sees the outcome of the last
                // attempt.
                return login(attemptNumber+1, false)
            } else {
                logErrorMsg("login: ${e::class.java.canonicalName}", e)
                Error.sendToCrashlytics("",e)
                return false
            }
        }
    }

    /**
     * Follows the same attempt and wait rules as first_open but sends no referrer.
     */
    suspend fun open_app(attemptNumber: Int) {
        try {
            if (attemptNumber <= 3) {
                if (attemptNumber > 0) {
                    logErrorNewAttemptWait("open_app",attemptNumber-1)
                    Thread.sleep((attemptTime[attemptNumber-1]*1000).toLong())
                    logErrorNewAttempt("open_app", attemptNumber)
                }
                // Whatever apiCall returns is ignored, and only an exception causes a retry here.
                QuimeraAPIService.apiCall("open_app", "init/open_app", attemptNumber,false)
            } else {
                val codError = sharedPreferences.getString("codError","")
                logErrorMsg("open_app recover failed - error send to crashlytic", null)
                Error.sendToCrashlytics("open_app calls max attempts with errors. CodError: $codError", null)
            }

        } catch (e: Exception) {
            // As in first_open, an exception at attempt 3 is reported rather than retried.
            if (attemptNumber < 3) {
                open_app(attemptNumber+1)
            } else {
                logErrorMsg("first_open: ${e::class.java.canonicalName}", e)
                Error.sendToCrashlytics("", e)
            }
        }

    }
}
