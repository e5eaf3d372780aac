package com.android.gpslocation.utils

import android.content.Context
import android.location.Geocoder
import app.handlers.GeocodeLookup
import com.android.gpslocation.AddressModel
import org.jetbrains.anko.doAsync
import java.io.IOException
import java.util.Locale

/**
 * Geocoding for the screens: the address of a point off the main thread, and a search by text.
 */
object AddressUtility {
    /**
     * Looks up the point in the background; onResult gets [place name, address] (see
     * AddressResultHandler kind 0).
     */
    fun getAddress(context: Context, latitude: Double, longitude: Double, onResult: (ArrayList<String>) -> Any?) {
        doAsync(task = GeocodeLookup(context, latitude, longitude, ArrayList(), context) { onResult(it) })
    }

    /**
     * Up to five places matching text; null when the geocoder fails. Blocks: call it off the main
     * thread.
     */
    fun searchAddresses(context: Context, text: String): ArrayList<AddressModel>? {
        return try {
            @Suppress("DEPRECATION")
            val addresses = Geocoder(context, Locale.getDefault()).getFromLocationName(text, 5)
            addresses?.mapTo(ArrayList()) {
                AddressModel(it.featureName ?: "", it.getAddressLine(0) ?: "", it.latitude, it.longitude)
            }
        } catch (e: IOException) {
            null
        }
    }
}
