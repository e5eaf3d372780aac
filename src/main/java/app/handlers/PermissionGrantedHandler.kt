/*
 * Sends an untyped value to callback in a way chosen by kind: once per permission, once for the
 * whole list, once for a non-null string, or to copy a throwable.
 */
package app.handlers

import timber.log.Timber

class PermissionGrantedHandler(
    val kind: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = value as List<String>
                permissions.forEach {
                    Timber.d("onAccepted  $it")
                    // Callback results are discarded in kinds 0 to 2, which all return Unit.
                    callback(it)
                }
            }

            1 -> {
                value as List<*>
                Timber.d("onAccepted  $value")
                callback(value)
            }

            2 -> {
                value as String?
                value?.let { callback(it) }
            }

            else -> {
                // Keeps the copied exception only if its message matches the original one
                val exception = value as Throwable
                // Any exception from callback, or a result that is not a Throwable, makes this
                // return null.
                return runCatching {
                    val copy = callback(exception) as Throwable
                    if (exception.message != copy.message && copy.message != exception.toString()) null else copy
                }.getOrNull()
            }
        }
        return Unit
    }
}
