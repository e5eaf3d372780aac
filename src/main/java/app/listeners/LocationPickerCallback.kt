/*
 * One invoke serves three picker steps, chosen by kind. Suggestion rows reach it through
 * SuggestedPlacesAdapter, and a permission grant reaches it through requestPermissions. Each
 * branch casts p1 to the type its caller hands over, so a wrong kind/argument pair throws
 * ClassCastException.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View

import com.android.gpslocation.AddressModel
import com.android.gpslocation.LocationPickerActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * The picker's callbacks, by kind: 0 a suggestion was picked (an AddressModel), 1 a location
 * permission was granted, 2 the confirmed point's [place name, address] came back.
 */
class LocationPickerCallback(val activity: LocationPickerActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val place = p1 as AddressModel
                activity.getBinding().rvSuggestions.visibility = View.GONE
                activity.getBinding().etSearch.clearFocus()
                activity.getBinding().tvPlaceName.text = place.placeName
                activity.getBinding().tvAddress.text = place.addressLine
                // Confirm reads currentLocation, so the picked suggestion replaces the point it
                // will return even before the camera finishes moving.
                activity.currentLocation = Location("").apply {
                    latitude = place.latitude
                    longitude = place.longitude
                }
                activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(place.latitude, place.longitude)))
            }
            1 -> {
                // requestCurrentLocation checks the permission again, then whether GPS is on, and
                // builds its ApiClientHelper only once.
                activity.requestCurrentLocation()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val address = p1 as ArrayList<String>
                // This throws if no fix has come and no suggestion was picked, because only moveTo
                // and kind 0 set currentLocation.
                val location = activity.currentLocation!!
                // The list needs at least two entries (name, then address); a shorter one throws
                // before any result is set, and the activity stays open.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("placeName", address[0])
                        .putExtra("address", address[1])
                        .putExtra("latitude", location.latitude)
                        .putExtra("longitude", location.longitude)
                )
                activity.finish()
            }
        }
    }
}
