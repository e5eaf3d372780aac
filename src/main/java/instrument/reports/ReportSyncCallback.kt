/*
 * Handles the server reply to an upload of instrument reports; with no error and a true success
 * field, the a of each sent report goes to InstrumentUtility.a. callbackType decides what payload
 * holds: type 0 one InstrumentData, any other type an ArrayList of ErrorReportData.
 */
package instrument.reports

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

/** Deletes the sent report files once the server reports success. */
class ReportSyncCallback(
    val payload: Any?,
    val callbackType: Int,
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        val graphObject = response.jsonObject
        val error = response.error
        when (callbackType) {
            0 -> {
                // A payload of another type throws ClassCastException here, outside the try.
                val instrumentData = payload as InstrumentData
                try {
                    // A missing or non-boolean success value throws JSONException, which is
                    // ignored, so InstrumentUtility.a is not called.
                    if (error == null && graphObject != null && graphObject.getBoolean("success")) {
                        InstrumentUtility.a(instrumentData.a)
                    }
                } catch (ignored: JSONException) {
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val filteredReports = payload as ArrayList<ErrorReportData>
                try {
                    if (error == null && graphObject != null && graphObject.getBoolean("success")) {
                        for (report in filteredReports) InstrumentUtility.a(report.a)
                    }
                } catch (ignored: JSONException) {
                }
            }
        }
    }
}
