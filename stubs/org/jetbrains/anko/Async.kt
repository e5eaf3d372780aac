// Small replacement for Anko's async helpers (not served): doAsync runs a block on one background thread, in the order given, uiThread hands a result back to the main thread.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor = Executors.newSingleThreadExecutor()

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs task off the main thread, after the tasks given before it; the context holds the receiver only weakly. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) {
    val context = AnkoAsyncContext(WeakReference(this))
    backgroundExecutor.execute { context.task() }
}

/** Runs f with the receiver on the main thread, or not at all once the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Any?) {
    val receiver = weakRef.get() ?: return
    if (Looper.myLooper() == Looper.getMainLooper()) f(receiver) else mainHandler.post { f(receiver) }
}
