/*
 * Reacts to results from location and route lookups, with callbackId picking which kind of result
 * it expects, so one class serves several asynchronous steps of the map screen. Its steps chain
 * into one another: id 1 can ask the repository to create a route with an id 2 callback, and ids 1
 * and 2 each hand an id 3 callback to CurrentLocationHelper. The branches write into the
 * fragment's view model and repository, and update the GoogleMap when it exists. The argument is
 * cast without checks, so each caller must pass the type its id expects.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.annotation.SuppressLint
import android.content.Intent

import com.example.myapplication.utils.CurrentLocationHelper
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapFragmentCallback(
    val fragment: MapFragment,
    val callbackId: Int
) : Function1<Any?, Unit> {
    /**
     * Lint's permission check is turned off here because isMyLocationEnabled is set in more than
     * one branch.
     */
    @SuppressLint("MissingPermission")
    override fun invoke(arg: Any?) {
        when (callbackId) {
            0 -> {
                // Expects a LocationResult with a last location; a null result is ignored. The
                // camera then zooms to level 16 on the same point that is stored as the current
                // location.
                val locationResult = arg as LocationResult?
                locationResult?.let { result ->
                    val lastLocation = result.lastLocation!!
                    fragment.viewModel().repository.setCurrentLocation(
                        lastLocation.latitude,
                        lastLocation.longitude
                    )
                    fragment.googleMap?.isMyLocationEnabled = true
                    fragment.googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                locationResult.lastLocation!!.latitude,
                                locationResult.lastLocation!!.longitude
                            ), 16f
                        )
                    )
                }
            }

            1 -> {
                // A route list; an empty list means no route exists yet, so one is created and its
                // result comes back through branch 2.
                val list = arg as List<RouteModel>
                if (list.isEmpty()) {
                    // The title is built as day.month.year with no zero padding; Calendar.MONTH
                    // starts at zero, so the +1 turns index 0 into month 1.
                    fragment.viewModel().repository.createNewRoute(
                        MapFragmentCallback(fragment, 2), "My Route " +
                                "${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}" +
                                ".${Calendar.getInstance()
                                    .get(Calendar.MONTH) + 1}" +
                                ".${Calendar.getInstance().get(Calendar.YEAR)}"
                    )
                } else {
                    // Nothing happens if the fragment has no activity. Otherwise the routes map is
                    // cleared and refilled, keyed by route id, so a later duplicate id replaces an
                    // earlier one; the first route in the list becomes the selected one.
                    fragment.activity?.let { activity ->
                        fragment.viewModel().routes().clear()
                        list.forEach { model ->
                            fragment.viewModel().routes().put(model.getRouteId(), model)
                        }
                        fragment.viewModel().repository.setSelectedRoute(list[0])
                        CurrentLocationHelper(
                            activity,
                            MapFragmentCallback(fragment, 3)
                        )
                    }
                }
            }

            2 -> {
                val model = arg as RouteModel
                // The new route's id is stored under "route_id". The route is registered and
                // selected before EditRouteActivity is started with it as "routeId", and
                // routeCreated is set after that.
                TinyDB.getInstance(fragment.mContext!!)
                    .putInt("route_id", model.getRouteId().toInt())
                fragment.viewModel().routes().put(model.getRouteId(), model)
                fragment.viewModel().repository.setSelectedRoute(model)
                val intent = Intent(fragment.mContext, EditRouteActivity::class.java)
                intent.putExtra("routeId", model.getRouteId())
                fragment.startActivity(intent)
                fragment.viewModel().routeCreated.value = true
                CurrentLocationHelper(
                    fragment.activity!!,
                    MapFragmentCallback(fragment, 3)
                )

            }

            else -> {
                // Branch 3, and any other id: the location is stored only when both coordinates
                // exist, but the location layer is turned on either way. The screen contents are
                // then built on the main dispatcher.
                val locationResult = arg as LocationResult?
                locationResult?.lastLocation?.latitude?.let { lat ->
                    locationResult.lastLocation?.longitude?.let { lon ->
                        fragment.viewModel().repository.setCurrentLocation(lat, lon)
                    }
                }
                fragment.googleMap?.isMyLocationEnabled = true
                fragment.launch(Dispatchers.Main) {
                    fragment.initScreenContents()
                }
            }
        }
    }
}
