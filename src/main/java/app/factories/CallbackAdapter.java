/*
 * Implements many single-method callback interfaces from Media3, Guava, Firebase, datatransport
 * and Compose in one class, each with a fixed minimal behavior. It can shut down an executor, wrap
 * a clock in an analytics collector, pass registrar components through, supply no extractors and
 * give linear easing. The remaining callbacks do nothing. Neither constructor keeps its argument,
 * so every instance behaves the same however it was created.
 */
package app.factories;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.common.base.Function;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class CallbackAdapter implements Function, ListenerSet.Event, EventHandler, ExoMediaDrm.Provider, MediaCodecSelector, Easing, Consumer, Deferred.DeferredHandler, ComponentRegistrarProcessor, TransportScheduleCallback, ExtractorsFactory {
    /**
     * Both arguments are discarded; the constructor only exists to satisfy callers that pass them.
     */
    public CallbackAdapter(AnalyticsListener.EventTime eventTime, long j) {
    }

    /**
     * The consumed object must be an ExecutorService, otherwise the cast throws
     * ClassCastException.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    /**
     * The input must be a Clock; each call builds a new analytics collector driven by that clock.
     */
    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        return new DefaultAnalyticsCollector((Clock) obj);
    }

    /**
     * Returns the registrar's component list as is, with no filtering or reordering.
     */
    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List c(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * An empty array means this factory contributes no extractors at all.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] d() {
        return new Extractor[0];
    }

    /**
     * Identity easing: the fraction comes back unchanged, so 0.25 maps to 0.25 and the animation
     * progresses linearly.
     */
    @Override // androidx.compose.animation.core.Easing
    public float e(float fraction) {
        CubicBezierEasing cubicBezierEasing = EasingKt.a;
        return fraction;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void h(Provider provider) {
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void i(Exception exc) {
    }

    /**
     * Only calls getClass on the listener, which throws NullPointerException if it is null and
     * otherwise has no effect.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object analyticsListener) {
        ((AnalyticsListener) analyticsListener).getClass();
    }

    public CallbackAdapter(FirebaseMessaging.AutoInit autoInit) {
    }
}
