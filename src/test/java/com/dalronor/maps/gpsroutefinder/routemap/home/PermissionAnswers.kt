/*
 * Simulates the user's answer to a screen's latest runtime permission request, granting the
 * permissions on the application's shadow first when granted, then delivering the result and
 * idling the main looper.
 */
package com.dalronor.maps.gpsroutefinder.routemap.home

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The user's answer to the last permission request of the screen. */
@Suppress("DEPRECATION")
fun answerPermissions(screen: Activity, granted: Boolean) {
    val request = shadowOf(screen).lastRequestedPermission
    val perms = request.requestedPermissions
    if (granted) shadowOf(screen.application).grantPermissions(*perms)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Every entry gets the same result, so the requested permissions are granted or denied all
    // together.
    screen.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { result })
    shadowOf(Looper.getMainLooper()).idle()
}
