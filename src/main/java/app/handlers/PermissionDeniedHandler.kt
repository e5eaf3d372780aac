/*
 * Reacts to denied permissions by logging each one and showing a long toast with the
 * denied-permission message.
 */
package app.handlers

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dalronor.maps.gpsroutefinder.routemap.R
import timber.log.Timber

class PermissionDeniedHandler(
    val activity: Activity,
    val onDenied: () -> Unit,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = value as List<String>
                // onDenied runs once for each permission in the list, so two denials call it
                // twice. An empty list never calls it, but the toast still shows.
                permissions.forEach {
                    Timber.d("onDenied  $it")
                    onDenied()

                }
                Toast.makeText(
                    activity.applicationContext,
                    activity.getString(R.string.permisson_denied),
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> {
                // This branch differs only in casting the activity to FragmentActivity first,
                // which throws ClassCastException for a plain Activity.
                @Suppress("UNCHECKED_CAST")
                val permissions = value as List<String>
                permissions.forEach {
                    Timber.d("onDenied  $it")
                    onDenied()
                }
                Toast.makeText(
                    (activity as FragmentActivity).applicationContext,
                    activity.getString(R.string.permisson_denied),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
