/*
 * Packs three captured objects and a variant number into one callback that several libraries can
 * call, each through its own interface method. Each method casts first, second and third to the
 * types it needs, so an instance only works through the method matching the objects it was built
 * with; any other call fails with ClassCastException or NullPointerException. Only a and then
 * switch on the variant, and the other methods ignore it.
 */
package app.media.source;

import android.util.Log;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.Transition;
import androidx.work.DirectExecutor;
import androidx.work.ListenableFutureKt;

import app.config.remote.ConfigUpdateHandler;
import app.config.rollouts.RolloutsStateNotifier;
import app.work.async.CancelFlagListener;
import app.work.async.CancelableExecutorTask;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;

// One callback class shared by several call sites; the captured objects' meaning depends on the
// implemented interface, and variant picks the behaviour where one method serves several uses.
public final class MultiPurposeCallback implements Consumer, DefaultTrackSelector.TrackInfo.Factory, CancellationSignal.OnCancelListener, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Continuation, OnSuccessListener {
    /**
     * Meaning depends on the method: an EventDispatcher in accept, a DefaultScheduler in execute,
     * a Runnable in onCancel.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * 3 picks the coroutine path in a, 6 and 7 pick branches in then, and any other value takes
     * that method's default branch.
     */
    public final int variant;

    public MultiPurposeCallback(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * CallbackToFutureAdapter uses the returned object as the future's debug label: case 3 returns
     * whatever ListenableFutureKt.a gives, the default branch returns the captured string.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object a(CallbackToFutureAdapter.Completer completer) {
        int i = this.variant;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 3:
                return ListenableFutureKt.a((CoroutineContext) obj3, (CoroutineStart) obj2, (Function2) obj, completer);
            default:
                Executor executor = (Executor) obj3;
                String futureLabel = (String) obj2;
                Function0 function0 = (Function0) obj;
                // The listener and the executor task share this one flag.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                CancelFlagListener cancelFlagListener = new CancelFlagListener(atomicBoolean, 0);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                // If completer.c is null, no listener is attached and the task runs with only the
                // flag.
                AbstractResolvableFuture abstractResolvableFuture = completer.c;
                if (abstractResolvableFuture != null) {
                    abstractResolvableFuture.addListener(cancelFlagListener, directExecutor);
                }
                // The listener is registered before the task is queued, so it is already attached
                // even if the executor runs the task at once.
                executor.execute(new CancelableExecutorTask(atomicBoolean, completer, function0, 0));
                return futureLabel;
        }
    }

    /**
     * Passes the dispatcher's a field, but not its b field, together with the stored period id and
     * load data.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.first;
        MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.second;
        MediaLoadData mediaLoadData = (MediaLoadData) this.third;
        ((MediaSourceEventListener) obj).a(eventDispatcher.a, mediaPeriodId, mediaLoadData);
    }

    /**
     * Forwards the renderer index, group and format support to DefaultTrackSelector.d, with the
     * captured Parameters and two strings placed between them.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List b(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        return DefaultTrackSelector.d(rendererIndex, trackGroup, (DefaultTrackSelector.Parameters) this.first, (String) this.second, (String) this.third, formatSupport);
    }

    /**
     * Runs inside the guard's critical section: first the event store's j gets the context and
     * event, then the job scheduler's a gets the context, 1 and false.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        ((SQLiteEventStore) defaultScheduler.d).j(transportContext, eventInternal);
        ((JobInfoScheduler) defaultScheduler.a).a(transportContext, 1, false);
        // CriticalSection needs a return value, and this step produces none.
        return null;
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        Runnable runnable = (Runnable) this.first;
        Transition transition = (Transition) this.second;
        Runnable runnable2 = (Runnable) this.third;
        // A non-null first runnable replaces the default path entirely, and the transition is left
        // alone.
        if (runnable != null) {
            runnable.run();
        } else {
            // This branch is reached only when the first runnable is null; the transition and the
            // third runnable must then be non-null. The transition is cancelled before the
            // runnable runs.
            transition.cancel();
            runnable2.run();
        }
    }

    /**
     * The container passed in is not read; the container comes from the captured task instead.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) this.first;
        Task task = (Task) this.second;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.third;
        ConfigContainer unusedContainer = (ConfigContainer) obj;
        // getClass() throws NullPointerException here if the handler is null, before the task is
        // touched.
        rolloutsStateSubscriptionsHandler.getClass();
        try {
            ConfigContainer activeContainer = (ConfigContainer) task.o();
            // A null container publishes nothing; otherwise b.a maps it, and a notifier carrying
            // the result is queued on the handler's c.
            if (activeContainer != null) {
                RolloutsState rolloutsState = rolloutsStateSubscriptionsHandler.b.a(activeContainer);
                rolloutsStateSubscriptionsHandler.c.execute(new RolloutsStateNotifier(rolloutsStateSubscriber, rolloutsState, 1));
            }
        } catch (FirebaseRemoteConfigException e) {
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = this.variant;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 6:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj3;
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj2;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) obj;
                // If s() is true, o() goes to the source's d; otherwise a non-null n() goes to its
                // c; only when both checks fail does the shared flag matter.
                if (task.s()) {
                    taskCompletionSource.d(task.o());
                } else if (task.n() != null) {
                    taskCompletionSource.c(task.n());
                } else if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.a();
                }
                return Tasks.f(null);
            case 7:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) obj3;
                Task fetchedConfigsTask = (Task) obj2;
                Task activatedConfigsTask = (Task) obj;
                firebaseRemoteConfig.getClass();
                // With no usable fetched container, for example s() false or o() null, the result
                // is Tasks.f(FALSE) and d is never called.
                if (fetchedConfigsTask.s() && fetchedConfigsTask.o() != null) {
                    ConfigContainer fetchedContainer = (ConfigContainer) fetchedConfigsTask.o();
                    if (activatedConfigsTask.s()) {
                        ConfigContainer activatedContainer = (ConfigContainer) activatedConfigsTask.o();
                        // Equal c values return FALSE without calling d; if the activated task's
                        // s() is false or its container is null, the check is skipped and the
                        // fetched container goes on to d.
                        if (activatedContainer != null && fetchedContainer.c.equals(activatedContainer.c)) {
                            return Tasks.f(Boolean.FALSE);
                        }
                    }
                    // The task from d.d is passed to its k with this instance's b and a
                    // ConfigUpdateHandler built on it; whatever k returns is the result.
                    return firebaseRemoteConfig.d.d(fetchedContainer).k(firebaseRemoteConfig.b, new ConfigUpdateHandler(firebaseRemoteConfig));
                }
                return Tasks.f(Boolean.FALSE);
            default:
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) obj3;
                Task tokenTask = (Task) obj2;
                Task installationIdTask = (Task) obj;
                int[] iArr = ConfigRealtimeHttpClient.s;
                configRealtimeHttpClient.getClass();
                // The token task is checked first, so when both tasks fail only the token error is
                // reported.
                if (!tokenTask.s()) {
                    return Tasks.e(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.n()));
                }
                if (!installationIdTask.s()) {
                    return Tasks.e(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.n()));
                }
                try {
                    URL url = null;
                    try {
                        String configNamespace = configRealtimeHttpClient.n;
                        FirebaseApp firebaseApp = configRealtimeHttpClient.j;
                        firebaseApp.a();
                        String appId = firebaseApp.c.b;
                        // The app id is matched against pattern t; a match puts group 1 in the
                        // first %s, otherwise String.format writes null there, and the namespace
                        // fills the second.
                        Matcher matcher = ConfigRealtimeHttpClient.t.matcher(appId);
                        url = new URL(String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations", matcher.matches() ? matcher.group(1) : null, configNamespace));
                    } catch (MalformedURLException unused) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                    }
                    // An IOException from opening the connection or from any later call in this
                    // try becomes a failed task with the stream-connection message.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    String token = ((InstallationTokenResult) tokenTask.o()).a();
                    // The connection, the installation id and the token string from a() all go to
                    // h before the connection is returned.
                    configRealtimeHttpClient.h(httpURLConnection, (String) installationIdTask.o(), token);
                    return Tasks.f(httpURLConnection);
                } catch (IOException e) {
                    return Tasks.e(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
        }
    }
}
