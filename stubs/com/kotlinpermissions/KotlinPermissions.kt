// Small replacement for KotlinPermissions (not served): checks and requests runtime permissions through androidx and reports them accepted, denied or forever denied.
package com.kotlinpermissions

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object KotlinPermissions {

    class PermissionCore(private val activity: FragmentActivity) {
        private var permissions: List<String> = emptyList()
        private var acceptedCallback: ((List<String>) -> Any?)? = null
        private var deniedCallback: ((List<String>) -> Any?)? = null
        private var foreverDeniedCallback: ((List<String>) -> Any?)? = null

        fun permissions(vararg permissions: String): PermissionCore {
            this.permissions = permissions.toList()
            return this
        }

        fun onAccepted(callback: (List<String>) -> Any?): PermissionCore {
            acceptedCallback = callback
            return this
        }

        fun onDenied(callback: (List<String>) -> Any?): PermissionCore {
            deniedCallback = callback
            return this
        }

        fun onForeverDenied(callback: (List<String>) -> Any?): PermissionCore {
            foreverDeniedCallback = callback
            return this
        }

        /** Held permissions are accepted at once; the others are asked for through a headless fragment. */
        fun ask() {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                acceptedCallback?.invoke(permissions)
                return
            }
            val request = PermissionRequestFragment()
            request.core = this
            activity.supportFragmentManager.beginTransaction().add(request, null).commitNow()
            @Suppress("DEPRECATION")
            request.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }

        /**
         * All granted: accepted. Otherwise those the system will no longer ask for are forever
         * denied, and take precedence over those that may be asked again (denied).
         */
        internal fun onResult(asked: Array<out String>, grantResults: IntArray) {
            if (grantResults.isEmpty()) return
            val refused = asked.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }
            if (refused.isEmpty()) {
                acceptedCallback?.invoke(permissions)
                return
            }
            val forever = refused.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            if (forever.isNotEmpty()) foreverDeniedCallback?.invoke(forever) else deniedCallback?.invoke(refused)
        }
    }

    private const val REQUEST_CODE = 7001
}

/** Receives the system's answer for PermissionCore.ask, then removes itself. */
class PermissionRequestFragment : Fragment() {
    internal var core: KotlinPermissions.PermissionCore? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        core?.onResult(permissions, grantResults)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
