/*
 * Sends one SDK method as a POST request to the endpoint listed for it in the loaded config,
 * parses the reply (4xx error bodies included), refreshes the stored tokens and, when the reply is
 * ERROR, runs a recovery chosen by its error_value. The recovery is a re-login, a re-config or a
 * re-call of the same method through recallMethod with attemptNumber raised by one. The calls
 * share state in SDKConfig: the config event list, privateDict, the config flags and the
 * "codError" and "userId" preference keys. A config run must set configFlag to true, or apiCall
 * keeps waiting.
 */
package com.milavia.quimera.backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.milavia.quimera.SDKConfig
import com.milavia.quimera.backend.models.MilaviaResponse
import com.milavia.quimera.modules.Init
import com.milavia.quimera.modules.Purchases
import com.milavia.quimera.tools.Error
import com.milavia.quimera.tools.Log
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class QuimeraAPIService {
    companion object {
        /**
         * Retrofit method to get the Retrofit servise object, used to call the methods
         */
        fun getRetrofit(baseUrl: String): Retrofit {
            // A new Retrofit instance is built on every request, with Gson converting the
            // MilaviaResponse bodies.
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        /**
         * Method used to prepare the json of the POST body according to the parameters
         * per method
         */
        private fun prepareJson(params: List<String>?): MutableMap<String, String> {
            // Each listed name is looked up in SDKConfig.privateDict, and a missing value is sent
            // as "". A null list gives an empty map, and a repeated name keeps a single key, e.g.
            // ["a","b"] with only a="1" stored gives {a:"1", b:""}.
            val paramsMap = mutableMapOf<String, String>()
            if (params != null) {
                for (paramName: String in params) {
                    paramsMap[paramName] = SDKConfig.privateDict[paramName].orEmpty()
                }
            }
            return paramsMap
        }

        /**
         * Returns the stored userId only for a login that succeeds, and null otherwise.
         * attemptNumber counts re-calls made by recallMethod, and recoverError true leaves
         * codError in place and turns off the error recovery below.
         */
        suspend fun apiCall(
            methodName: String,
            methodUrl: String,
            attemptNumber: Int,
            recoverError: Boolean
        ): String? {
            // Stays nullable because the login and recall results it can take may be null.
            var succeeded: Boolean?
            if (!recoverError && attemptNumber == 0) {
                //erase codError
                SDKConfig.sharedPreferences.edit().remove("codError").apply()
            }

            Log.logGeneralMsg("STARTING ${methodName.uppercase()}...")
            var url = ""
            var params: MutableMap<String, String>? = null

            var finalUrl: String

            // The endpoint match is case-sensitive, since ignoreCase is false. A missing config or
            // event list also gives null.
            var event = SDKConfig.configWW?.events_list?.firstOrNull {
                methodName.equals(it.endpoint, false)
            }

            // BASE URL
            if (event != null) {
                url = if (event.port != "") {
                    "${event.protocol}://${event.base}:${event.port}"
                } else {
                    "${event.protocol}://${event.base}"
                }

                //prepare the params and url for the request
                params = prepareJson(event.params)
                // The event was matched on its endpoint, so the path is the method name plus a
                // slash, e.g. "login/".
                finalUrl = (event.endpoint ?: methodUrl) + '/'
            } else {
                Log.logErrorMsg("event ${methodName} not found calling config to recover", null)
                // configFlag is cleared first so that the loop below waits for this config run to
                // set it back to true.
                SDKConfig.configFlag = false
                Init.config(true, false, false, 0)

                // wait until config has finished
                while (!SDKConfig.configFlag) {
                }
                // When config did not land, event stays null, so the branch below logs, reports
                // and returns null.
                if (!SDKConfig.configLandedState) {
                    SDKConfig.configErrorFlag = true
                } else {
                    event = SDKConfig.configWW?.events_list?.firstOrNull {
                        methodName.equals(it.endpoint, false)
                    }
                }
                // On this path the base URL comes from SDKConfig.baseUrl, not from the event's
                // protocol, base and port.
                url = SDKConfig.baseUrl

                if (event == null) {
                    Log.logErrorMsg("Config fails on recover, not event ${methodName} found, quimera stop, error send to crashlytic", null)
                    Error.sendToCrashlytics("Config fails on recover, not event ${methodName} found, quimera stop. Event ${methodName} not found", null)
                    return null
                } else {
                    //prepare the params and url for the request
                    params = prepareJson(event.params)
                    finalUrl = (event.endpoint ?: methodUrl) + '/'
                }
            }

            // make the call
            var response: Response<MilaviaResponse>? = null

            Log.logRequestMsg(url + finalUrl, SDKConfig.tokens.getTokensForLog(SDKConfig.sdkVersion), params)
            // The version and both current tokens go with the path and the params map built above.
            response = getRetrofit(url).create(InterfaceAPIService::class.java)
                .apiCall(
                    SDKConfig.sdkVersion,
                    SDKConfig.tokens.apiToken,
                    SDKConfig.tokens.gameOperation,
                    finalUrl,
                    params
                )

            // get the body of the response, either if the http status is a 4xx error
            // or if the response is OK
            var body: MilaviaResponse? = null
            // Only 4xx replies have their error body parsed into a MilaviaResponse. Other failing
            // codes leave body null, so succeeded is false and no recovery runs.
            if (response.isSuccessful) {
                body = response.body() ?: null
            } else {
                when (response.code()) {
                    in 400..499 -> {
                        val gson = Gson()
                        val type = object : TypeToken<MilaviaResponse>() {}.type
                        body = gson.fromJson(response.errorBody()?.string(), type)
                    }
                }
            }

            Log.logResponseMsg(url + finalUrl, body)
            // Only an OK answer counts as success, unless a recovery below ends with true.
            succeeded = body?.status == "OK"
            //update token
            SDKConfig.updateToken(
                methodName,
                body?.tokens?.api_token.toString(),
                body?.tokens?.game_operation.toString()
            )
            //save the userId locally after a successful login
            if (body?.status == "OK") {
                // The userId saved here is what apiCall reads back and returns at the end.
                if (methodName == "login") {
                    val editor =
                        SDKConfig.sharedPreferences.edit().putString("userId", body?.data?.user_id)
                    editor.apply()
                }
            }
            // codError keeps the last error value until a later call starts at attempt 0 without
            // recoverError.
            if (body?.status == "ERROR" && !recoverError) {
                //store the error value
                SDKConfig.sharedPreferences.edit()
                    .putString("codError", body?.data?.error_value).apply()

                when (body?.data?.error_value) {
                    "001", "002" -> {
                        // These codes are only reported, so succeeded stays false.
                        Error.sendToCrashlytics("${methodName} failed - CodError:${body?.data?.code}: ${body?.data?.msg}", null)
                    }

                    // reinit codes
                    "003", "004", "008", "009", "015", "016" -> {
                        // Only this branch checks the cap. Each recall adds one to attemptNumber,
                        // so a chain started at 0 stops once it reaches 3.
                        if (attemptNumber < 3) {
                            //Re Login
                            succeeded = Init.login(0, true)
                            // A false login is reported, while a null result is not reported and
                            // stays in succeeded. Only a true login leads to re-calling the
                            // method.
                            if (succeeded != true && attemptNumber != 3) {
                                if (succeeded == false) {
                                    Log.logErrorMsg("Login failed on recover, quimera stops, error send to crashlytic", null)
                                    Error.sendToCrashlytics("Login failed on recover, quimera stops on method ${methodName} -codError: ${body?.data?.error_value}${if (params != null && params.isNotEmpty()) "params: " + Gson().toJson(params) else ""}", null)
                                }
                            } else {
                                // For any method other than login, recallMethod gives null, so the
                                // call returns null.
                                succeeded = recallMethod(methodName, attemptNumber)
                            }
                        } else {
                            // too many recall attempts: give up, so a login counts as failed
                            succeeded = false
                        }
                    }

                    // config codes
                    "005", "006", "007", "025", "026" -> {
                        // The loop below waits on configFlag, and configErrorFlag then decides
                        // between reporting and re-calling.
                        Init.config(true, true, false, 3)
                        // wait until config has finished
                        while (!SDKConfig.configFlag) {
                        }
                        if (SDKConfig.configErrorFlag) {
                            Log.logErrorMsg("Config failed on recover, quimera stops, error send to crashlytic", null)
                            Error.sendToCrashlytics("Config failed on recover, quimera stops on method ${methodName} -codError: ${body?.data?.error_value} - ${if (params != null && params.isNotEmpty()) "params: "+Gson().toJson(params) else ""}", null)
                        } else {
                            succeeded = recallMethod(methodName, attemptNumber)
                        }
                    }

                    // reinit methods
                    "010", "011", "012", "013", "014", "017", "018", "019", "020", "021", "022", "023", "024" -> {
                        //recall method (reinit, ...)
                        succeeded = recallMethod(methodName, attemptNumber)
                    }

                    // any other code is reported to crashlytics
                    else -> {
                        // Codes without their own recovery are reported with their code and
                        // message, and succeeded stays false.
                        Error.sendToCrashlytics("${body?.data?.code}: ${body?.data?.msg}", null)
                    }
                }

            }
            // only a successful login returns the stored userId
            val userId = SDKConfig.sharedPreferences.getString("userId", "")
            // Only a login answered OK, or recovered with true, returns the stored userId. Every
            // other method returns null, and so does a failed login.
            return if (methodName != "login" || succeeded != true) null else userId
        }

        /**
         * Re-runs the named method with attemptNumber plus one. Only login hands back a result;
         * every other name, including one not listed, gives null.
         */
        private suspend fun recallMethod(methodName: String, attemptNumber: Int): Boolean? {
            var loginResult: Boolean? = null
            //recall method (reinit, ...)
            when (methodName) {
                "open_app" -> {
                    Init.open_app(attemptNumber + 1)
                }
                "first_open" -> {
                    Init.first_open(attemptNumber + 1)
                }
                "login" -> {
                    loginResult = Init.login(attemptNumber + 1, false)
                }
                "purchase" -> {
                    // The purchase is re-run with these fixed arguments and the raised attempt
                    // count.
                    Purchases.purchase("-500", "", attemptNumber + 1)
                }
            }
            return loginResult
        }

    }
}
