/*
 * Merges the settings received from the peer over the previous peer settings, stores the result on
 * the connection, queues an onSettings task and passes the result to connection.H.a, all while
 * holding connection.H and the connection. Open streams are adjusted only after both locks are
 * released, each under its own lock.
 */
package http2.settings

import app.serialization.descriptor.OnSettingsTask
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings

/** Applies settings received from the peer to the connection and acknowledges them. */
class SettingsApplier(
    val readerRunnable: Http2Connection.ReaderRunnable,
    val settings: Settings,
) : () -> Unit {
    /** When false, the received settings are merged over the previous peer settings. */
    val clearPrevious: Boolean = false

    override fun invoke() {
        val connection = readerRunnable.`this$0`
        val mergedSettings = Ref.ObjectRef<Settings>()
        var delta = 0L
        var streamsToNotify: Array<Http2Stream>? = null
        synchronized(connection.H) {
            synchronized(connection) {
                val previousPeerSettings = connection.C
                val resolved = if (clearPrevious) {
                    settings
                } else {
                    val merger = Settings()
                    // Ten indices are scanned and a set bit in a selects an index to copy. The
                    // received values are written second, so they win: previous bits 4 and 7 with
                    // received bit 7 give index 4 from before and index 7 from the new frame.
                    for (settingIndex in 0..9) {
                        if ((1 shl settingIndex) and previousPeerSettings.a != 0) {
                            merger.b(settingIndex, previousPeerSettings.b[settingIndex])
                        }
                    }
                    for (settingIndex in 0..9) {
                        if ((1 shl settingIndex) and settings.a != 0) {
                            merger.b(settingIndex, settings.b[settingIndex])
                        }
                    }
                    merger
                }
                mergedSettings.element = resolved
                delta = mergedSettings.element!!.a().toLong() - previousPeerSettings.a()
                // Streams are collected only when delta is non-zero and connection.c holds
                // entries; otherwise no stream is touched.
                if (delta != 0L && connection.c.isNotEmpty()) {
                    streamsToNotify = connection.c.values.toTypedArray()
                }
                connection.C = mergedSettings.element!!
                TaskQueue.b(
                    connection.t,
                    "${connection.d} onSettings",
                    OnSettingsTask(4, connection, mergedSettings),
                )
            }
            // An IOException here goes to connection.b with PROTOCOL_ERROR for both codes instead
            // of propagating.
            try {
                connection.H.a(mergedSettings.element!!)
            } catch (e: IOException) {
                connection.b(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
        }
        // Grow each open stream's write window by the change in initial window size.
        streamsToNotify?.forEach { stream -> synchronized(stream) { stream.e += delta; if (delta > 0L) (stream as java.lang.Object).notifyAll() } }
    }
}
