package listeners

import android.view.View
import com.android.gpslocation.AddressModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.activity.SatelliteViewActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.hideKeyboard

/**
 * Kind 1: a place picked from the satellite screen's suggestions; the list closes and the camera
 * moves to the place.
 */
class SuggestionSelectionHandler(val activity: SatelliteViewActivity, val kind: Int) : (AddressModel) -> Unit {
    override fun invoke(place: AddressModel) {
        activity.binding.suggestionList.visibility = View.GONE
        activity.binding.searchView.hideKeyboard()
        activity.googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(place.latitude, place.longitude), 15f)
        )
    }
}
