/*
 * Handles user input on the main map: it records when the map has loaded, adds a stop on a long
 * press, and handles the route popup menu. A long press checks a stop limit against the current
 * route. Under the limit it shows a loading dialog, starts fragment.addStop in a coroutine and
 * adds a marker at once. At the limit it shows a dialog instead. All state is read from and
 * written to the fragment and its view model.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu

import app.route.ui.DialogClickListener
import app.route.ui.RouteActionClickListener

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogDeleteBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogStopLimitExceededBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog
import com.dalronor.maps.gpsroutefinder.routemap.utility.markerIcon

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class MapFragmentEventListener(
    val fragment: MapFragment,
) : GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapLongClickListener,
    PopupMenu.OnMenuItemClickListener {

    override fun onMapLoaded() {
        // Only records that the map has finished loading; other fragment code reads isMapLoaded.
        fragment.isMapLoaded = true
    }

    override fun onMapLongClick(point: LatLng) {
        // A long press does nothing unless a route is selected.
        if (fragment.viewModel().currentRoute != null) {
            val hasStart = fragment
                .viewModel().currentRoute?.getStopsList()?.find { it.getPlaceType() == 1 } != null
            val hasDestination = fragment
                .viewModel().currentRoute?.getStopsList()?.find { it.getPlaceType() == 3 } != null
            // The limit is 27 when the route has stops of place type 1 and 3 (read as hasStart and
            // hasDestination), and 25 otherwise. For example, a route holding both types and 27
            // stops shows the limit dialog, while 26 stops lets the new one be added. A route
            // without both types is blocked at 25.
            val stopLimit = if (hasStart && hasDestination) {
                27
            } else {
                25
            }
            if (fragment.viewModel().currentRoute!!.getStopsList().size >= stopLimit) {
                val limitDialog = DialogStopLimitExceededBinding.inflate(fragment.layoutInflater)
                limitDialog.understandButton.setOnClickListener(
                    DialogClickListener(
                        fragment,
                        1
                    )
                )
                // setContentView returns a nullable value, and the dialog is shown only when that
                // value is not null.
                CustomDialog.getInstance(fragment.mContext)
                CustomDialog.setContentView(
                    view = limitDialog.root,
                    cancelable = true
                )?.let {
                    CustomDialog.showDialog()
                }
            } else {
                // The loading dialog is shown with an empty message before the stop is added.
                // addStop runs in GlobalScope, so it is not tied to the fragment's own scope.
                LoadingDialog.init(fragment.mContext)
                LoadingDialog.show("")
                GlobalScope.launch {
                    fragment.addStop(point)
                }
                // The marker is placed right away and does not wait for addStop to finish.
                fragment.googleMap?.addMarker(MarkerOptions().position(point))
                    ?.setIcon(markerIcon(fragment.mContext, R.drawable.ic_stop_marker))


                // The camera centres on the pressed point and keeps the current zoom.
                fragment.moveCamera(
                    point.latitude,
                    point.longitude,
                    fragment.googleMap?.cameraPosition!!.zoom
                )
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the delete-route item is handled. The method returns true for every item, so every
        // click counts as consumed.
        when (item.itemId) {
            R.id.action_delete_route -> {
                fragment.viewModel().currentRoute
                    .also { model ->
                        Timber.i("Main_map_screen")
                        Timber.e("User click on delete route button")
                        // With no current route no dialog appears. The delete dialog cannot be
                        // cancelled, so it closes only through its buttons: cancel goes to
                        // DialogClickListener 2, and delete goes to RouteActionClickListener 0
                        // with the route.
                        if (model != null) {
                            val deleteDialog = DialogDeleteBinding.inflate(fragment.layoutInflater)
                            deleteDialog.cancelButton.setOnClickListener(
                                DialogClickListener(
                                    fragment,
                                    2
                                )
                            )
                            deleteDialog.deleteButton.setOnClickListener(
                                RouteActionClickListener(
                                    fragment,
                                    model,
                                    0
                                )
                            )
                            CustomDialog.getInstance(fragment.mContext)
                            CustomDialog.setContentView(
                                view = deleteDialog.root, cancelable = false
                            )?.let {
                                CustomDialog.showDialog()
                            }
                        }

                    }
            }
        }
        return true
    }
}
