package com.android.gpslocation.utils

import android.content.Context
import android.location.Geocoder
import com.android.gpslocation.AddressModel
import java.io.IOException
import java.util.Locale

/**
 * Geocoding for the screens: a search by text.
 */
object AddressUtility {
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
