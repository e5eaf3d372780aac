/*
 * Serves two jobs through one object. As a SynchronizationGuard critical section it records a
 * next-request time for a transport context in an SQLiteEventStore. As a Tasks continuation it
 * hands a finished task and a header map to a ConfigFetchHandler. Both roles read the same three
 * fields and cast owner and configData to the types their role expects, so an instance must be
 * built with objects that match the method that will be called on it.
 */
package app.dispatch;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

/** Stores the next request time for an uploader, or continues a remote config fetch. */
public final class ConfigFetchTask implements ListenerSet.Event, SynchronizationGuard.CriticalSection, Continuation {
  public final Object owner;

  public final long lastFetchTime;

  public final Object configData;

  /**
   * Typed constructor for the continuation role, where configData holds the header map passed to
   * the handler.
   */
  public ConfigFetchTask(ConfigFetchHandler owner, long lastFetchTime, HashMap configData) {
    super();
    this.owner = owner;
    this.lastFetchTime = lastFetchTime;
    this.configData = configData;
  }

  public ConfigFetchTask(Object owner, long lastFetchTime, Object configData) {
    super();
    this.owner = owner;
    this.configData = configData;
    this.lastFetchTime = lastFetchTime;
  }

  @Override
  public final Object execute() {
    Uploader uploader = (Uploader) owner;
    TransportContext transportContext = (TransportContext) configData;
    // The stored time is a sum: if uploader.g.b() returns 10000 and lastFetchTime is 500, the
    // event store receives 10500.
    long nextRequestTime = uploader.g.b() + lastFetchTime;
    SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
    eventStore.f(new com.google.android.datatransport.runtime.scheduling.persistence.d(nextRequestTime,
        transportContext));
    return null;
  }

  @Override
  public final void invoke(Object p1) {
    AnalyticsListener eventListener = (AnalyticsListener) p1;
  }

  @Override
  public final Object then(Task task) {
    // If this instance was built with an Uploader and a TransportContext for the critical-section
    // role, these casts throw ClassCastException.
    ConfigFetchHandler handler = (ConfigFetchHandler) owner;
    Map headers = (Map) configData;
    int[] handlerValues = ConfigFetchHandler.j;
    return handler.b(lastFetchTime, task, headers);
  }
}
