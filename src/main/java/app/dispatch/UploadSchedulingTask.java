/*
 * Runs as a SynchronizationGuard critical section that asks the uploader's JobInfoScheduler to
 * schedule the given transport context again, with the attempt count raised by one. It also
 * implements ListenerSet.Event, where invoke casts the listener to AnalyticsListener.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Schedules the next upload attempt for a transport context. */
public final class UploadSchedulingTask implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
  public final Object uploader;

  public final Object transportContext;

  public final int attempt;

  /**
   * uploader and transportContext are stored as Object and cast in execute, so they must be an
   * Uploader and a TransportContext or execute throws ClassCastException.
   */
  public UploadSchedulingTask(int attempt, Object uploader, Object transportContext) {
    super();
    this.uploader = uploader;
    this.transportContext = transportContext;
    this.attempt = attempt;
  }

  @Override
  public final Object execute() {
    Uploader uploader = (Uploader) this.uploader;
    TransportContext transportContext = (TransportContext) this.transportContext;
    // For example, attempt 2 schedules attempt 3, and the third schedule argument is false on
    // every call.
    int nextAttempt = attempt + 1;
    ((JobInfoScheduler) uploader.d).schedule(transportContext, nextAttempt, false);
    return null;
  }

  @Override
  public final void invoke(Object p1) {
    AnalyticsListener eventListener = (AnalyticsListener) p1;
  }
}
