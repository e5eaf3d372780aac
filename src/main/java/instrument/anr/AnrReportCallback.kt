/*
 * Handles the server reply to an upload of ANR reports: with no error and a true success field,
 * each report's a is passed to InstrumentUtility.a. Type 0 runs under a crash shield, any other
 * type without one.
 */
package instrument.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

/** Deletes the sent reports once the server reports success. */
class AnrReportCallback(
    val callbackType: Int,
    val validReports: List<InstrumentData>,
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        val graphObject = response.jsonObject
        val error = response.error
        when (callbackType) {
            // The body is skipped when CrashShieldHandler.b returns true for ANRHandler;
            // throwables other than JSONException go to CrashShieldHandler.a instead of escaping.
            0 -> if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                try {
                    if (error == null && graphObject != null && graphObject.getBoolean("success")) {
                        for (report in validReports) InstrumentUtility.a(report.a)
                    }
                } catch (ignored: JSONException) {
                } catch (e: Throwable) {
                    CrashShieldHandler.a(ANRHandler::class.java, e)
                }
            }
            else -> {
                if (error == null && graphObject != null) {
                    try {
                        // A reply without a success key throws JSONException, which is swallowed,
                        // so nothing is passed on.
                        if (graphObject.getBoolean("success")) {
                            for (report in validReports) InstrumentUtility.a(report.a)
                        }
                    } catch (ignored: JSONException) {
                    }
                }
            }
        }
    }
}
