/*
 * Runs a deferred event chosen by constructor. Kind 0 reports the first rendered frame on a
 * surface to the video dispatcher's listener. Kind 1 updates the shared session in
 * ActivityLifecycleTracker.g_3: the gap since its last event time decides between starting a new
 * session, raising a counter, or doing nothing, and then the last event time becomes this task's
 * timestamp.
 */
package app.session

import android.content.Context
import android.view.Surface

import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager

class DeferredDispatchTask private constructor(
    private val kind: Int,
    private val timestamp: Long,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    constructor(dispatcher: VideoRendererEventListener.EventDispatcher, surface: Surface, timestamp: Long) :
        this(0, timestamp, dispatcher, surface)
    constructor(activityName: String, timestamp: Long, appContext: Context) :
        this(1, timestamp, activityName, appContext)


    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                // Throws if the dispatcher has no listener.
                dispatcher.listener!!.onRenderedFirstFrame(second!!, timestamp)
            }
            else -> {
                val activityName = first as String
                val appContext = second as Context
                val currentSession = ActivityLifecycleTracker.g_3
                var currentSessionLastEventTime =
                    if (currentSession != null) currentSession.b else null
                // With no current session, a fresh SessionInfo starts at this timestamp and
                // SessionLogger.a is called, with no gap check.
                if (ActivityLifecycleTracker.g_3 == null) {
                    ActivityLifecycleTracker.g_3 =
                        SessionInfo(
                            timestamp,
                            null
                        )
                    SessionLogger.a(
                        activityName,
                        ActivityLifecycleTracker.i,
                        appContext
                    )
                } else if (currentSessionLastEventTime != null) {
                    // A session whose last event time is null skips the gap checks.
                    val interruptionDurationMillis =
                        timestamp - currentSessionLastEventTime!!
                    val appSettings =
                        FetchedAppSettingsManager.b(FacebookSdk.b())
                    // With no fetched settings, the timeout is 60 seconds, compared in
                    // milliseconds. For example, a last event at 10,000 and now 75,000 gives
                    // 65,000 > 60,000, so the old session goes to SessionLogger.b and a new one
                    // replaces it.
                    val sessionTimeoutInSeconds =
                        appSettings?.b ?: 60
                    if (interruptionDurationMillis > sessionTimeoutInSeconds * 1000) {
                        SessionLogger.b(
                            activityName,
                            ActivityLifecycleTracker.g_3,
                            ActivityLifecycleTracker.i
                        )
                        SessionLogger.a(
                            activityName,
                            ActivityLifecycleTracker.i,
                            appContext
                        )
                        ActivityLifecycleTracker.g_3 =
                            SessionInfo(
                                timestamp,
                                null
                            )
                    } else if (interruptionDurationMillis > 1000L) {
                        // A gap over one second but within the timeout, such as 2,500 ms,
                        // increments field d; a gap of 1,000 ms or less changes nothing.
                        val info = ActivityLifecycleTracker.g_3
                        if (info != null) {
                            info.d++
                        }
                    }
                }
                // Runs after every branch, so the current session, new or old, takes this
                // timestamp before a() is called on it.
                val info = ActivityLifecycleTracker.g_3
                info?.b = timestamp
                val info2 = ActivityLifecycleTracker.g_3
                info2?.a()
            }
        }
    }
}
