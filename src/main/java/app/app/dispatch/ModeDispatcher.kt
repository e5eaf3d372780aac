package app.dispatch

import android.content.Context
import android.text.Editable
import android.util.Log

import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener

import com.google.android.datatransport.Transformer
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocationHelper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset

// Shared callback implementation; mode selects which behaviour each callback performs.
class ModeDispatcher(val mode: Int) : ListenerSet.Event<AnalyticsListener>, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Context>, OnFailureListener, Transformer<Any?, Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, StreetViewPanorama.OnStreetViewPanoramaChangeListener {

    /**
     * eventTime is not stored; only mode is kept.
     */
    constructor(eventTime: AnalyticsListener.EventTime, mode: Int) : this(mode) {

    }

    override fun countLength(text: Editable?): Int {
        // Null text counts as length 0.
        return text?.length ?: 0
    }

    override fun invoke(listener: AnalyticsListener) {
        // Every mode only requires a non-null listener.
    }

    override fun onFailure(exception: Exception) {
        Logger.a.c("Error fetching settings.", exception)
    }

    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation) {
        Log.d("GeoGame", "${location.position}")
        // Overwrites the shared currentLatLng on every change, so the latest panorama position
        // wins.
        LocationHelper.currentLatLng = location.position
    }

    override fun extractVersion(context: Context): String {
        return ""
    }

    /**
     * Mode picks the conversion: 15 turns a CrashlyticsReport into UTF-8 bytes, 18 encodes a
     * MessagingClientEventExtension into a byte buffer, and any other mode casts to PerfMetric. A
     * value of the wrong type throws ClassCastException, and null throws everywhere except mode
     * 15's cast.
     */
    override fun apply(value: Any?): Any? {
        when (mode) {
            15 -> {
                return CrashlyticsReportJsonTransform.a.b(value as CrashlyticsReport?).toByteArray(Charset.forName("UTF-8"))
            }
            18 -> {
                val messagingClientEventExtension = value as MessagingClientEventExtension
                val protoEncoderDoNotUse = ProtoEncoderDoNotUse.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    protoEncoderDoNotUse.a(messagingClientEventExtension, byteArrayOutputStream)
                } catch (iOException: IOException) {
                }
                // If encoding throws IOException, whatever bytes were written before the failure
                // are returned, possibly none.
                return byteArrayOutputStream.toByteArray()
            }
            else -> return (value as PerfMetric).i()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (mode) {
            // Only mode 16 yields 403; every other mode yields -1, and the task is never read.
            16 -> 403
            else -> -1
        }
    }

    override fun then(result: Any?): Task<Any?> {
        // The result argument is ignored.
        return Tasks.f(null)
    }

}
