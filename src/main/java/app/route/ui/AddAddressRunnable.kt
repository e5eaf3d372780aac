/*
 * Adds a picked address as a stop on the map screen's current route, then refreshes the stops
 * label, the stop list and the map. The new stop goes just before the final stop when any existing
 * stop has place type 3. Otherwise it goes at the end. The loading dialog is closed and the
 * optimize button is shown whether or not a stop was added.
 */
package app.route.ui

import android.view.View
import com.android.gpslocation.AddressModel
import com.dalronor.maps.gpsroutefinder.routemap.data.constants.iconsBits
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog

class AddAddressRunnable(val address: AddressModel?, val fragment: MapFragment) : Runnable {
    override fun run() {
        // A null address or an empty address line skips the insert, but the dialog cleanup below
        // still runs.
        if (address != null && address.addressLine.length > 0
        ) {
            val newStop = PlaceModel(
                iconsBits[1],
                address.placeName, address.addressLine,
                2,
                LatLng(address.latitude, address.longitude),
                2
            )
            // The scan stops at the first stop whose place type is 3. A null stops list leaves the
            // flag false.
            var containsPlace = false
            val stops = fragment.viewModel().currentRoute?.getStopsList()
            if (stops != null) {
                for (place in stops) {
                    val placeType = place.getPlaceType()
                    if (placeType != null && placeType == 3) {
                        containsPlace = true
                        break
                    }
                }
            }
            // For example, with four stops, size minus one is 3, so the new stop takes index 3 and
            // the former last stop moves to index 4.
            if (containsPlace) { // Adding the new stop as one before the last stop.
                fragment.viewModel().currentRoute?.getStopsList()?.add(
                    fragment.viewModel()
                        .currentRoute?.getStopsList()!!.size - 1, newStop
                )
            } else fragment.viewModel().currentRoute?.getStopsList()?.add(newStop)
            // These UI updates run after the insert, so the label, the adapter and the map all
            // read the updated list.
            fragment.fragmentBinding().stopsLabel?.text = fragment.stopsSummary()
            fragment.stopsAdapter?.setPlaces(
                fragment.viewModel().currentRoute?.getStopsList()
            )
            fragment.fragmentBinding().hintView?.visibility =
                View.GONE
            fragment.refreshMap()
        }
        // init is called before dismiss, so the dialog helper is bound to the fragment's context
        // first.
        LoadingDialog.init(fragment.mContext)
        LoadingDialog.dismiss()
        fragment.viewModel().repository.setOptimizeButtonVisibility(true)
    }
}
