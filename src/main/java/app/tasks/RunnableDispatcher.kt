/*
 * Runs one of many small tasks picked by an integer code, so one Runnable type can carry work for
 * fonts, fragment strict mode, audio setup, media metrics, spherical video surfaces, Room,
 * WorkManager, Adapty, Adjust, Datadog and Facebook code. Each case casts firstArg and secondArg
 * to the types it needs, then calls a method on them or passes them to a static helper. A wrong
 * pairing of code and arguments is not caught when the object is built; it fails with a cast error
 * only when run() executes. No state is shared between cases beyond what the receivers hold. Any
 * code without its own case, including 1, falls to the Facebook install-ping branch.
 */
package app.tasks

import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.Log
import android.view.Surface
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.adapty.ui.AdaptyUI
import com.adapty.ui.internal.cache.CacheCleanupService
import com.adapty.ui.internal.utils.UtilsKt
import com.adapty.utils.AdaptyLogLevel
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.FeatureScope
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.CoreFeature
import com.datadog.android.core.internal.DatadogCore
import com.datadog.android.core.internal.SdkFeature
import com.datadog.android.core.internal.persistence.`AbstractStorage$writeCurrentBatch$1$writer$1`
import com.datadog.android.core.internal.persistence.file.advanced.ScheduledWriter
import com.datadog.android.core.persistence.PersistenceStrategy
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.internal.RumFeature
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.datadog.android.rum.internal.tracking.AndroidXFragmentLifecycleCallbacks
import com.datadog.android.rum.internal.tracking.OreoFragmentLifecycleCallbacks
import com.datadog.android.rum.internal.utils.`ComponentPredicateExtKt$runIfValid$1`
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Logger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import helpers.SdkHelper
import org.json.JSONException

/**
 * A [Runnable] that runs one of several small tasks, chosen by [opcode].
 *
 * [firstArg] and [secondArg] carry the receiver and argument of the chosen task
 * and are cast to the types that task expects.
 */
class RunnableDispatcher(
    @JvmField val opcode: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Runnable {

    /**
     * Nothing is checked up front; each branch does its own casts, so an argument of the wrong
     * type throws ClassCastException partway through, and null given for a non-null type throws as
     * well.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                // Deliver the loaded typeface to the font callback
                val receiver = firstArg as ResourcesCompat.FontCallback
                // The cast to a non-null Typeface means a null secondArg throws here, before the
                // callback is reached.
                val typeface = secondArg as Typeface
                receiver.d(typeface)
            }

            2 -> {
                // Log the strict mode violation and rethrow it (PENALTY_DEATH)
                val message = firstArg as String
                val violation = secondArg as Violation
                val policy = FragmentStrictMode.a
                // The log call has to come before the throw, because nothing after the throw runs;
                // the violation leaves run() and reaches whatever thread is executing this
                // Runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                throw violation
            }

            3 -> {
                // AudioManagerCompat initialization and condition open
                val context = firstArg as Context
                val conditionVariable = secondArg as ConditionVariable
                // A missing audio service is stored as null instead of failing, because the target
                // type is nullable. The field is written before the call on conditionVariable that
                // follows.
                AudioManagerCompat.a = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                conditionVariable.a()
            }

            4 -> {
                // Report a playback error event
                val listener = firstArg as MediaMetricsListener
                val event = secondArg as PlaybackErrorEvent
                listener.d.reportPlaybackErrorEvent(event)
            }

            5 -> {
                // Report a track change event
                val listener = firstArg as MediaMetricsListener
                val event = secondArg as TrackChangeEvent
                listener.d.reportTrackChangeEvent(event)
            }

            6 -> {
                // Report playback metrics
                val listener = firstArg as MediaMetricsListener
                val metrics = secondArg as PlaybackMetrics
                listener.d.reportPlaybackMetrics(metrics)
            }

            7 -> {
                // Report a playback state event
                val listener = firstArg as MediaMetricsListener
                val event = secondArg as PlaybackStateEvent
                listener.d.reportPlaybackStateEvent(event)
            }

            8 -> {
                // Report a network event
                val listener = firstArg as MediaMetricsListener
                val event = secondArg as NetworkEvent
                listener.d.reportNetworkEvent(event)
            }

            9 -> {
                // Pass the string on to the dispatcher's audio listener
                val dispatcher = firstArg as AudioRendererEventListener.EventDispatcher
                // The cast to String rejects a null message, so only a non-null string is passed
                // on.
                val message = secondArg as String
                val utilValue = Util.a
                dispatcher.b.e(message)
            }

            10 -> {
                // Swap in a surface for the new texture, notify listeners, release the old ones
                val view = firstArg as SphericalGLSurfaceView
                val surfaceTexture = secondArg as SurfaceTexture
                // The old texture and surface are read before the fields are overwritten, so they
                // can still be released once the swap is done.
                val oldSurfaceTexture = view.p
                val oldSurface = view.q
                val newSurface = Surface(surfaceTexture)
                view.p = surfaceTexture
                view.q = newSurface
                // Every listener in view.a gets the new surface before anything is released. If a
                // listener throws, the remaining listeners are skipped and the old objects are
                // never released.
                for (listener in view.a) {
                    listener.m(newSurface)
                }
                // The first time a texture arrives both old values are null, and the safe calls
                // skip the release.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }

            11 -> {
                // Hand the bitmap to the player view
                val view = firstArg as PlayerView
                val bitmap = secondArg as Bitmap
                PlayerView.a(view, bitmap)
            }

            12 -> {
                // Run the task, then let the transaction executor continue with the next one
                val runnable = firstArg as Runnable
                val tracker = secondArg as TransactionExecutor
                try {
                    // The finally block means tracker.b() is called exactly once whether the task
                    // returns or throws; any exception from the task still propagates after b()
                    // returns.
                    runnable.run()
                } finally {
                    tracker.b()
                }
            }

            13 -> {
                // Pass the token to the work launcher with reason code 3
                val timeLimiter = firstArg as TimeLimiter
                // timeLimiter.b is cast to WorkLauncherImpl at run time, so any other
                // implementation stored there throws ClassCastException. The 3 is passed through
                // unchanged as the second argument.
                val token = secondArg as StartStopToken
                (timeLimiter.b as WorkLauncherImpl).a(token, 3)
            }

            14 -> {
                // Notify each listener of the tracker's current state
                val listeners = firstArg as List<*>
                val tracker = secondArg as ConstraintTracker
                // An empty list does nothing. Each element is cast on its own, so an element of
                // the wrong type throws after the earlier listeners have already been called.
                for (listener in listeners) {
                    // tracker.e is read again on each pass, so if a listener's call changes it,
                    // later listeners receive the changed value.
                    val state = tracker.e
                    (listener as `BaseConstraintController$track$1$listener$1`).a(state)
                }
            }

            15 -> {
                // Cache cleanup with the media cache configuration
                val service = firstArg as CacheCleanupService
                val config = secondArg as AdaptyUI.MediaCacheConfiguration
                CacheCleanupService.b(service, config)
            }

            16 -> {
                // Adapty internal logging (UtilsKt.a)
                val logLevel = firstArg as AdaptyLogLevel
                val messageProvider = secondArg as Function0<*>
                // The message is passed as a function, not a string, so UtilsKt.a decides whether
                // it is ever evaluated.
                UtilsKt.a(logLevel, messageProvider)
            }

            17 -> {
                // ActivityHandler.H(adjustThirdPartySharing, handler)
                val handler = firstArg as ActivityHandler
                val sharing = secondArg as AdjustThirdPartySharing
                ActivityHandler.H(sharing, handler)
            }

            18 -> {
                // ActivityHandler.Z(handler, config)
                val handler = firstArg as ActivityHandler
                val config = secondArg as AdjustConfig
                ActivityHandler.Z(handler, config)
            }

            19 -> {
                // CoreFeature.a(feature, context)
                val feature = firstArg as CoreFeature
                val context = secondArg as Context
                CoreFeature.a(feature, context)
            }

            20 -> {
                // Send the configuration telemetry to the RUM feature, if registered
                val core = firstArg as DatadogCore
                val configuration = secondArg as Configuration
                // core.g is looked up by the key "rum". A missing entry gives null and nothing is
                // sent; a present entry is later cast to SdkFeature and throws if it is another
                // type.
                val feature = core.g["rum"] as FeatureScope?
                if (feature != null) {
                    // use_proxy is true only when configuration.a.f is non-null. The two other
                    // flags are fixed at false and are not read from configuration at all.
                    val telemetryMap = mapOf(
                        "type" to "telemetry_configuration",
                        "track_errors" to configuration.f,
                        "batch_size" to configuration.a.d.a,
                        "batch_upload_frequency" to configuration.a.e.a,
                        "use_proxy" to (configuration.a.f != null),
                        "use_local_encryption" to false,
                        "batch_processing_level" to configuration.a.i.a,
                        "use_persistence_strategy_factory" to false
                    )
                    (feature as SdkFeature).a(telemetryMap)
                }
            }

            21 -> {
                // Hand a writer for the strategy to the callback
                @Suppress("UNCHECKED_CAST")
                val block = firstArg as Function1<Any?, Any?>
                val writer = secondArg as PersistenceStrategy
                // The callback receives a new wrapper around the strategy on each run, never the
                // strategy object itself.
                block.invoke(`AbstractStorage$writeCurrentBatch$1$writer$1`(writer))
            }

            22 -> {
                // Pass the element on to the scheduled writer's delegate
                val scheduledWriter = firstArg as ScheduledWriter
                // element is not cast, so any value, null included, is forwarded as it is.
                val element = secondArg
                scheduledWriter.a.a(element)
            }

            23 -> {
                // RumFeature.b(feature, exitInfo)
                val feature = firstArg as RumFeature
                val exitInfo = secondArg as ApplicationExitInfo
                RumFeature.b(feature, exitInfo)
            }

            24 -> {
                // Handle the event under the root scope lock, then schedule the follow-up
                val monitor = firstArg as DatadogRumMonitor
                val event = secondArg as RumRawEvent
                // Only the event handling holds monitor.f's lock. The postDelayed call runs after
                // the lock is released, with monitor.g as the task and DatadogRumMonitor.i as the
                // delay. If handling throws, the post is skipped, because nothing catches the
                // exception.
                synchronized(monitor.f) {
                    monitor.f.a(event, monitor.b)
                }
                monitor.c.postDelayed(monitor.g, DatadogRumMonitor.i)
            }

            25 -> {
                // Track the AndroidX fragment, logging any failure
                val callback = firstArg as AndroidXFragmentLifecycleCallbacks
                val fragment = secondArg as Fragment
                // When callback.e is null the logger falls back to InternalLogger.Companion.b, so
                // a tracking failure is still logged even without an SDK core.
                val sdkCore = callback.e
                val internalLogger: InternalLogger =
                    if (sdkCore != null) {
                        sdkCore.o()
                    } else {
                        InternalLogger.Companion.b
                    }
                // Only a fragment that the predicate accepts is tracked. accept runs outside the
                // try, so only a failure in the tracking call below is caught and logged. A failure
                // in accept propagates.
                if (!callback.b.accept(fragment)) return
                try {
                    callback.d.a(fragment)
                } catch (e: Exception) {
                    // The error goes to both the maintainer and telemetry targets, with the
                    // predicate-extension message object and the exception. The 48 is passed
                    // through unchanged.
                    InternalLogger.DefaultImpls.b(
                        internalLogger,
                        InternalLogger.Level.ERROR,
                        listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                        `ComponentPredicateExtKt$runIfValid$1`.a,
                        e,
                        48
                    )
                }
            }

            26 -> {
                // Track the framework fragment, logging any failure
                val callback = firstArg as OreoFragmentLifecycleCallbacks
                val fragment = secondArg as android.app.Fragment
                // This mirrors code 25 for the framework Fragment type; here the core comes from
                // callback.f instead of callback.e.
                val sdkCore = callback.f
                val internalLogger: InternalLogger =
                    if (sdkCore != null) {
                        sdkCore.o()
                    } else {
                        InternalLogger.Companion.b
                    }
                // Only a fragment that the predicate accepts is tracked. accept runs outside the
                // try, so only a failure in the tracking call below is caught and logged.
                if (!callback.b.accept(fragment)) return
                try {
                    callback.d.a(fragment)
                } catch (e: Exception) {
                    InternalLogger.DefaultImpls.b(
                        internalLogger,
                        InternalLogger.Level.ERROR,
                        listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                        `ComponentPredicateExtKt$runIfValid$1`.a,
                        e,
                        48
                    )
                }
            }

            27 -> {
                // Track the activity view, logging any failure
                val strategy = firstArg as ActivityViewTrackingStrategy
                val activity = secondArg as Activity
                // Unlike codes 25 and 26, the logger comes straight from strategy.f(), with no
                // null fallback.
                val internalLogger: InternalLogger = strategy.f()
                // Only an activity that the predicate accepts is tracked. accept runs outside the
                // try, so only a failure in the tracking call below is caught and logged.
                if (!strategy.c.accept(activity)) return
                try {
                    val monitor: RumMonitor? = strategy.h()
                    // A null monitor from strategy.h() skips tracking without logging anything.
                    // The activity is passed with an empty attribute map.
                    monitor?.e(activity, emptyMap())
                } catch (e: Exception) {
                    InternalLogger.DefaultImpls.b(
                        internalLogger,
                        InternalLogger.Level.ERROR,
                        listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                        `ComponentPredicateExtKt$runIfValid$1`.a,
                        e,
                        48
                    )
                }
            }

            28 -> {
                // AccessTokenManager.a()
                val tokenManager = firstArg as AccessTokenManager
                // secondArg plays no part in this task; it is only passed to SdkHelper.consume.
                SdkHelper.consume(secondArg)
                tokenManager.a()
            }

            else -> {
                // Publish the MOBILE_APP_INSTALL event once per application id
                val applicationContext = firstArg as Context
                val applicationId = secondArg as String
                val sdk = FacebookSdk
                // When CrashShieldHandler.b returns true for the SDK object, the task ends before
                // any preference or network work.
                if (CrashShieldHandler.b(sdk)) {
                    return
                }
                try {
                    val attributionIdentifiers =
                        AttributionIdentifiers.Companion.a(applicationContext)
                    val preferences = applicationContext.getSharedPreferences(
                        "com.facebook.sdk.attributionTracking",
                        Context.MODE_PRIVATE
                    )
                    // The id and "ping" are joined with no separator, so an id of 123 uses the key
                    // "123ping".
                    val pingKey = "${applicationId}ping"
                    // A value of 0 means no ping has been recorded; any stored time blocks the
                    // record below.
                    val lastPing = preferences.getLong(pingKey, 0L)
                    val publishParams = try {
                        AppEventsLoggerUtility.a(
                            AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                            attributionIdentifiers,
                            AppEventsLogger.Companion.a(applicationContext),
                            FacebookSdk.h(applicationContext),
                            applicationContext
                        )
                    } catch (e: JSONException) {
                        // FacebookException is an Exception, so the outer catch handles this
                        // rethrow and it never leaves run().
                        throw FacebookException("An error occurred while publishing install.", e)
                    }
                    val installReferrer = AppEventsLoggerImpl.Companion.d()
                    // install_referrer is added only when the lookup returns a value; otherwise
                    // the parameters go out without it.
                    if (installReferrer != null) {
                        publishParams.put("install_referrer", installReferrer)
                    }
                    // For an id of 123 this builds the path "123/activities".
                    val url = String.format("%s/activities", applicationId)
                    val graphRequest = GraphRequest.Companion.g(null, url, publishParams, null)
                    // && short-circuits, so once a ping has been recorded c() is never called. The
                    // timestamp is stored only when there is no earlier ping and the c field of
                    // c()'s result is null.
                    if (lastPing == 0L && graphRequest.c().c == null) {
                        val editor = preferences.edit()
                        editor.putLong(pingKey, System.currentTimeMillis())
                        // apply stores the change in memory at once and writes it to disk in the
                        // background, so this thread does not wait on disk.
                        editor.apply()
                        Logger.Companion.a(
                            LoggingBehavior.APP_EVENTS,
                            "com.facebook.FacebookSdk",
                            "MOBILE_APP_INSTALL has been logged"
                        )
                    }
                } catch (e: Exception) {
                } catch (t: Throwable) {
                    // Only a Throwable that is not an Exception reaches this branch, because the
                    // Exception catch above comes first and ends the task without recording
                    // anything.
                    CrashShieldHandler.a(sdk, t)
                }
            }
        }
    }
}
