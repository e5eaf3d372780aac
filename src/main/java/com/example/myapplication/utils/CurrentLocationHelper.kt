package com.example.myapplication.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationResult

/**
 * Building one asks the GPS provider for the current position once; the callback gets it as a
 * LocationResult, or null when no fix came. Callers check the permission first.
 */
@SuppressLint("MissingPermission")
class CurrentLocationHelper(val activity: Activity, val callback: (LocationResult?) -> Unit) {
    init {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        LocationManagerCompat.getCurrentLocation(
            manager, LocationManager.GPS_PROVIDER, null, ContextCompat.getMainExecutor(activity)
        ) { location -> callback(location?.let { LocationResult.create(listOf(it)) }) }
    }
}
