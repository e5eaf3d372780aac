/*
 * Logs each permanently denied permission and then calls goToSettings on the activity once; the
 * two kind branches run the same steps.
 */
package app.handlers

import android.app.Activity
import com.android.gpslocation.utils.goToSettings
import timber.log.Timber

class PermissionForeverDeniedHandler(
    val activity: Activity,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = value as List<String>
                permissions.forEach {
                    Timber.d("onForeverDenied  $it")
                }
                // The call happens even when the list is empty, since it comes after the loop.
                activity.goToSettings()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = value as List<String>
                permissions.forEach {
                    Timber.d("onForeverDenied  $it")
                }
                activity.goToSettings()
            }
        }

    }
}
