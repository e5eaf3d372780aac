/*
 * Runs inside a background Anko block to reverse-geocode one coordinate pair, then hands the
 * outcome to the UI thread, where onResult receives the results list.
 */
package app.handlers

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.android.gpslocation.utils.AddressUtility
import com.dalronor.maps.gpsroutefinder.routemap.R
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

class GeocodeLookup(
    val geocodeContext: Context,

    val latitude: Double,
    val longitude: Double,
    val results: ArrayList<String>,
    val resourceContext: Context,
    val onResult: (ArrayList<String>) -> Unit
) : (AnkoAsyncContext<AddressUtility>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AddressUtility>) {
        try {
            val geocoder = Geocoder(geocodeContext, Locale.getDefault())
            @Suppress("DEPRECATION")
            val addressList: List<Address>? =
                geocoder.getFromLocation(latitude, longitude, 1)
            // Kind 0 selects the address branch. Results are appended there rather than here, so
            // the list is complete only when onResult runs.
            ctx.uiThread(AddressResultHandler(addressList, resourceContext, results, onResult, 0))
        } catch (e: IOException) {
            // On IOException both fallback strings are handed on to the UI thread instead.
            results.add(resourceContext.getString(R.string.no_address_name_found))
            results.add(resourceContext.getString(R.string.no_address_found))
            ctx.uiThread { onResult(results) }
        }
    }
}
