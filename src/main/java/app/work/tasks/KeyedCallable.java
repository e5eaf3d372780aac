/*
 * Runs one of four reads chosen by kind on the target given at construction, and the target's
 * runtime type must match the cast for that kind. The four reads are a value stored under
 * "next_alarm_manager_id" from an IdGenerator, a CrashlyticsCore call, the "firebase" lookup on
 * RemoteConfigComponent, and a read of a ConfigStorageClient's stored config file. Any throwable,
 * checked or not, leaves call unchanged through rethrowUnchecked.
 */
package app.work.tasks;

import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyedCallable implements Callable {

    public final int kind;
    public final Object target;

    public KeyedCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        try {
            switch (kind) {
                case 0:
                    return nextAlarmManagerId((IdGenerator) target);
                case 1:
                    return callCrashlyticsCore((CrashlyticsCore) target);
                case 2:
                    return getFirebaseNamespace((RemoteConfigComponent) target);
                default:
                    return loadConfigsFromStorage((ConfigStorageClient) target);
            }
        } catch (Throwable th) {
            // rethrowUnchecked throws the original throwable itself, so the outer throw is never
            // reached and only ends the path.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
        // checked exception passes out without being declared.
        throw (T) thrown;
    }

    private static Object nextAlarmManagerId(IdGenerator idGenerator) {
        // The int is boxed because call returns Object.
        return Integer.valueOf(IdGeneratorKt.a(idGenerator.a, "next_alarm_manager_id"));
    }

    private static Object callCrashlyticsCore(CrashlyticsCore crashlyticsCore) {
        return CrashlyticsCore.b(crashlyticsCore);
    }

    private static Object getFirebaseNamespace(RemoteConfigComponent remoteConfigComponent) {
        return remoteConfigComponent.b("firebase");
    }

    // Reads the stored config file; a missing file or malformed JSON yields null.
    private static Object loadConfigsFromStorage(ConfigStorageClient configStorageClient) throws IOException {
        // Locking on the client makes this read wait for any other code synchronized on the same
        // client.
        synchronized (configStorageClient) {
            FileInputStream fileInputStream = null;
            try {
                try {
                    fileInputStream = configStorageClient.a.openFileInput(configStorageClient.b);
                    // The buffer is sized by available() and filled by a single read call, and the
                    // bytes are decoded as UTF-8 before JSON parsing.
                    byte[] bytes = new byte[fileInputStream.available()];
                    fileInputStream.read(bytes, 0, bytes.length);
                    ConfigContainer container = ConfigContainer.a(new JSONObject(new String(bytes, "UTF-8")));
                    fileInputStream.close();
                    return container;
                } catch (FileNotFoundException unused) {
                    // The null check matters because openFileInput can throw before any stream
                    // exists; both expected failures close the stream and return null.
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    return null;
                } catch (JSONException unused2) {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    return null;
                }
            } catch (Throwable th) {
                // Any other failure, including an IOException from reading, closes the stream and
                // propagates unchanged.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                throw th;
            }
        }
    }
}
