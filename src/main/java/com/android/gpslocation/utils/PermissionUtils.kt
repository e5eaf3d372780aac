package com.android.gpslocation.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.handlers.PermissionDeniedHandler
import app.handlers.PermissionForeverDeniedHandler
import app.handlers.PermissionGrantedHandler
import com.kotlinpermissions.KotlinPermissions

object PermissionUtils {
    /** The location permissions that the map screens ask for. */
    @JvmField
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** True when every location permission is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = locationPermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Asks for permissions: onAccepted runs once for each granted one, onDenied once for each denied
 * one (then a toast), and a permission denied for good opens the app's settings.
 */
fun requestPermissions(
    activity: Activity,
    host: FragmentActivity,
    onAccepted: (Any?) -> Any?,
    onDenied: () -> Unit,
    vararg permissions: String
) {
    KotlinPermissions.PermissionCore(host)
        .permissions(*permissions)
        .onAccepted(PermissionGrantedHandler(0, onAccepted))
        .onDenied(PermissionDeniedHandler(activity, onDenied, 0))
        .onForeverDenied(PermissionForeverDeniedHandler(activity, 0))
        .ask()
}

/**
 * Runs function at once when location is allowed, else once the user allows it (onAccepted comes
 * once a permission: the first one runs it).
 */
fun runWithLocation(host: FragmentActivity, onDenied: () -> Unit, function: () -> Any?) {
    if (PermissionUtils.hasLocationPermission(host)) {
        function()
    } else {
        requestPermissions(host, host, { if (it == PermissionUtils.locationPermissions[0]) function() },
            onDenied, *PermissionUtils.locationPermissions)
    }
}

/** Opens this app's page in the system settings, where permissions can be granted. */
fun Activity.goToSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
