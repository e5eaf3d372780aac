/*
 * Supplies process information for a ProcessDataManagerImpl when invoked. Variant 0 reads from the
 * manager's own ProcessDetails, and every other variant asks ProcessDetailsProvider.
 */
package session.process;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetails;
import com.google.firebase.sessions.ProcessDetailsProvider;

import kotlin.jvm.functions.Function0;

/** Supplies process details for a {@link ProcessDataManagerImpl}, chosen by {@code variant}. */
public final class ProcessDetailsSupplier implements Function0 {
  public final int variant;

  public final ProcessDataManagerImpl manager;

  public ProcessDetailsSupplier(ProcessDataManagerImpl manager, int variant) {
    super();
    this.variant = variant;
    this.manager = manager;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: {
        // Calls manager.e.getValue() on each invoke and casts the result to ProcessDetails before
        // reading a_3.
        return ((ProcessDetails) manager.e.getValue()).a_3;
      }
      default: {
        // Any non-zero variant, for example 1, takes this branch and passes manager.a to
        // ProcessDetailsProvider.b.
        return ProcessDetailsProvider.b(manager.a);
      }
    }
  }
}
