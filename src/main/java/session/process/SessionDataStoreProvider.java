/*
 * Returns the DataStore file for session data or for session configs, chosen by variant and
 * resolved against the given context.
 */
package session.process;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import kotlin.jvm.functions.Function0;

/** Supplies the session data store file or the session configs data store file. */
public final class SessionDataStoreProvider implements Function0 {
  public final int variant;

  public final Context context;

  public SessionDataStoreProvider(Context context, int variant) {
    super();
    this.variant = variant;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // Variant 0 gives the session file and any other value, for example 1, gives the configs file.
    // Both names share the aqs folder, which dataStoreFile places inside the app's datastore
    // directory under its files directory.
    switch (variant) {
      case 0: {
        return DataStoreFile.dataStoreFile(context, "aqs/sessionDataStore.data");
      }
      default: {
        return DataStoreFile.dataStoreFile(context, "aqs/sessionConfigsDataStore.data");
      }
    }
  }
}
