/*
 * Handles both halves of a reverse-geocoding round trip for NavigationActivity, with mode choosing
 * the half. Any mode other than 0 runs inside Anko's doAsync. It looks up addresses for the
 * activity's currentLocation and hands the result to the UI thread wrapped in AsyncResultCallback
 * with code 4. Mode 0 takes an AddressModel, fills the address panel, moves selectedLocation to it
 * and pans the map there.
 */
package app.routemap.listeners

import android.view.View

import com.android.gpslocation.AddressModel
import com.android.gpslocation.utils.ApiClientHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.activity.NavigationActivity

import app.listeners.AsyncResultCallback

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Mode decides what p1 must be: an AddressModel for 0 and an AnkoAsyncContext otherwise. A
 * mismatch throws ClassCastException at the cast.
 */
class AddressLookupCallback(val activity: NavigationActivity, val mode: Int):Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode){
            0-> {

                val place = p1 as AddressModel
                activity.binding.loadingView.visibility = View.GONE
                activity.binding.addressLayout!!.visibility = View.VISIBLE

                activity.selectedLocation!!.latitude = place.latitude
                activity.selectedLocation!!.longitude = place.longitude
                activity.binding.placeNameText.text = place.placeName
                activity.binding.addressText.text = place.addressLine
                if(activity.selectedLocation!=null)
                    // Only the camera target changes, because newLatLng keeps the current zoom.
                    activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(
                        LatLng(
                            activity.selectedLocation!!.latitude,
                            activity.selectedLocation!!.longitude
                        )
                    ))

            }

            else-> {
                val context = p1 as AnkoAsyncContext<NavigationActivity>
                val address =
                    ApiClientHelper.getAddressList(
                        activity,
                        activity.currentLocation!!.latitude,
                        activity.currentLocation!!.longitude
                    )
                context.uiThread(AsyncResultCallback(4, address, activity))
            }
        }
    }
}
