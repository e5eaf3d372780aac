package com.android.gpslocation.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.handlers.AddressResultHandler
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.io.IOException
import java.util.Locale

/**
 * Building one starts location updates from the GPS provider; each fix reaches locationCallback
 * as a LocationResult until the activity is destroyed. Callers check the permission first.
 */
@SuppressLint("MissingPermission")
class ApiClientHelper(val activity: Activity, val locationCallback: LocationCallback) : LocationListener {

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    init {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper())
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) locationManager.removeUpdates(this)
        })
    }

    override fun onLocationChanged(location: Location) {
        locationCallback.onLocationResult(LocationResult.create(listOf(location)))
    }

    companion object {
        /** Location is on when the GPS provider is enabled. */
        @JvmStatic
        fun isGpsEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        /** Asks to turn location on; the positive button opens the location settings. */
        @JvmStatic
        fun showGpsSettingsDialog(activity: Activity) {
            AlertDialog.Builder(activity)
                .setMessage(R.string.gps_disabled_message)
                .setPositiveButton(R.string.gps_settings) { _, _ ->
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        /**
         * The place name and address of a point, by the rules of AddressResultHandler kind 0;
         * null when the geocoder fails. Blocks: call it off the main thread.
         */
        @JvmStatic
        fun getAddressList(context: Context, latitude: Double, longitude: Double): ArrayList<String>? {
            return try {
                @Suppress("DEPRECATION")
                val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                val results = ArrayList<String>()
                AddressResultHandler(addresses, context, results, { _: ArrayList<String> -> }, 0)
                    .invoke(AddressUtility)
                results
            } catch (e: IOException) {
                null
            }
        }
    }
}
