/*
 * Runs the actions for a single stop in the route list. It is called with a PlaceModel and its
 * list position, and actionType picks the action. The actions are: open an edit sheet for the
 * stop, start navigation behind subscription checks, handle the stop button, or focus the map on
 * the stop. Every branch casts its arguments without checking, so callers must pass a PlaceModel
 * and an Int. Real work happens in fragment methods, some of it launched on IO and Main
 * dispatchers as coroutines the fragment starts.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel

import app.routemap.listeners.RouteDialogClickListener
import app.routemap.listeners.StopEditClickListener
import app.route.ui.BottomSheetShowListener
import app.route.ui.StopOptionsClickListener
import app.route.ui.TimePickClickListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class MapStopActionHandler(val fragment: MapFragment, val actionType: Int) :
    (Any?, Any?) -> Unit{
    override fun invoke(p1: Any?, p2: Any?) {
        when(actionType){
            // Builds the edit-stop bottom sheet and wires every listener before calling show.
            0 -> { val model = p1 as PlaceModel
                val position = p2 as Int
                Timber.i("Main_map_screen")
                Timber.e("User click on edit stop button")
                // Init views
                val binding = LayoutEditStopBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.mContext!!)
                dialog.setContentView(binding.root)
                dialog.setCancelable(true)
                binding.btnDeleteStop.visibility = View.VISIBLE
                binding.tvStopPlaceName.text = model.getPlaceName() ?: ""
                // Both holders start empty. The same holder objects go to the time-pick listeners
                // and to the done listener, so a value a picker stores can be read when Done is
                // pressed.
                val arrivalDateTime = Ref.ObjectRef<String>()
                val departureDateTime = Ref.ObjectRef<String>()
                fragment.updateDoneButton(true, binding.btnDone)
                // isASAP must not be null. Its value chooses whether the ASAP or the Normal button
                // shows as selected.
                if (model.isASAP()!!) {
                    fragment.updateAsapButtons(
                        true, binding.btnNormal,
                        binding.btnASAP
                    )
                } else {
                    fragment.updateAsapButtons(
                        false, binding.btnNormal,
                        binding.btnASAP
                    )
                }

                // The "from" field shows the leg's departure time and the "to" field shows its
                // arrival time; either is empty when there is no leg.
                binding.tvArrivalTimeFrom.text =
                    model.getLeg()?.getDepartureTime()?.getText()
                binding.tvArrivalTimeTo.text = model.getLeg()?.getArrivalTime()?.getText()
                binding.tvDefaultStopDuration.text = "${model.getStopStayTime()}"
                binding.etAddNotes.setText(model.getStopNotes())

                binding.etAddNotes.addTextChangedListener(
                    stopNotesWatcher(binding, fragment)
                )

                binding.btnNormal.setOnClickListener(
                    StopOptionsClickListener(
                        fragment, binding,
                        model, 0
                    )
                )
                binding.btnASAP.setOnClickListener(
                    StopOptionsClickListener(
                        fragment, binding,
                        model, 1
                    )
                )

                dialog.setOnShowListener(BottomSheetShowListener(dialog, binding))
                binding.tvArrivalTimeFrom.setOnClickListener(
                    TimePickClickListener(
                        fragment,
                        binding,
                        arrivalDateTime,
                        0
                    )
                )
                binding.tvArrivalTimeTo.setOnClickListener(
                    TimePickClickListener(
                        fragment,
                        binding,
                        departureDateTime,
                        1
                    )
                )

                // The duration field gets the other StopOptionsClickListener constructor, which
                // takes the model before the binding and has no option code.
                binding.tvDefaultStopDuration.setOnClickListener(
                    StopOptionsClickListener(
                        fragment,
                        model,
                        binding
                    )
                )
                binding.btnDeleteStop.setOnClickListener(
                    RouteDialogClickListener(
                        fragment,
                        model,
                        dialog, 1
                    )
                )
                // Done (code 2) receives the model, the binding, both time holders and the dialog.
                binding.btnDone.setOnClickListener(
                    StopEditClickListener(
                        fragment,
                        model,
                        binding,
                        arrivalDateTime,
                        departureDateTime, dialog, 2
                    )
                )
                dialog.show()
            }
            1 -> {
                val model = p1 as PlaceModel
                val position = p2 as Int
                Timber.i("Main_map_screen")
                Timber.e("User click on start route button")
                // The start-route decision goes as follows. If a trial is required, premium users
                // start the route and everyone else sees the trial sheet. If no trial is required,
                // the route is blocked only when the free stop limit is active, the route has
                // extra stops and the user is not premium; that case shows the more-than-10-stops
                // sheet. Every other combination starts the route.
                if (fragment.isTrialRequired) {
                    if (fragment.isPremiumUser) {
                        fragment.startRoute(
                            model,
                            position
                        )
                    } else {
                        fragment.fragmentBinding().subscriptionSheet?.textView?.text =
                            fragment.getString(R.string.start_your_trial_to_unlock_your_route)
                        // Expanding the bottom sheet displays the message set on the line above.
                        fragment.subscriptionSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                } else {
                    if (fragment.isFreeStopLimitActive()) {
                        if (fragment.hasExtraStops) {
                            if (fragment.isPremiumUser) {
                                fragment.startRoute(
                                    model,
                                    position
                                )
                            } else {
                                fragment.fragmentBinding().subscriptionSheet?.textView?.text = fragment.getString(
                                    R.string.subscribe_to_create_routes_with_more_than_10_stops
                                )
                                fragment.subscriptionSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        } else {
                            fragment.startRoute(
                                model,
                                position
                            )
                        }
                    } else {
                        fragment.startRoute(
                            model,
                            position
                        )
                    }

                }
            }
            2 -> {
                val model = p1 as PlaceModel
                val position = p2 as Int
                Timber.i("Main_map_screen")
                Timber.e("User click on stop route button")
                // The IO work and the Main refresh are launched separately, and neither waits for
                // the other.
                fragment.launch(Dispatchers.IO) {
                    fragment.handleStopButtonClick(position)
                }
                fragment.launch(Dispatchers.Main) {
                    fragment.refreshAfterStopButtonClick(position, model)
                }
            }
            else -> {
                val model = p1 as PlaceModel
                val position = p2 as Int

                // Centres the map on the stop and keeps the current zoom. The stop must have
                // coordinates.
                fragment.moveCamera(
                    model.getPlaceLatLng()!!.getLatitude(),
                    model.getPlaceLatLng()!!.getLongitude(),
                    fragment.googleMap?.cameraPosition!!.zoom
                )
                // Only the camera moves for stops of place type 1 or at position 0. For example, a
                // stop of type 2 at position 3 also runs handleStopClick on IO and refreshStopList
                // on Main.
                if (model.getPlaceType() != 1) {
                    if (position > 0) {
                        fragment.launch(Dispatchers.IO) {
                            fragment.handleStopClick(position, model)
                        }
                        fragment.launch(Dispatchers.Main) {
                            fragment.refreshStopList(position)
                        }
                    }
                }
            }
        }
    }
}
