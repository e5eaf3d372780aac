/*
 * Save handler for the edit-stop bottom sheet. It copies the typed notes and a start-end arrival
 * time, taken from two shared string refs, into a stop, then saves the route and closes the sheet.
 * Mode 0 edits a stop of an EditRouteActivity and rebuilds its adapter. Mode 1 adds a new stop to
 * a SelectStopActivity route and finishes that activity with RESULT_OK. Any other mode edits a
 * stop of a MapFragment's current route and redraws the map. The refs are read at click time, so
 * the values the time pickers last wrote are the ones saved.
 */
package app.routemap.listeners

import android.app.Activity
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog

import kotlin.jvm.internal.Ref

class StopEditClickListener(
    val owner: Any,
    val selectedPlace: PlaceModel,
    val editBinding: LayoutEditStopBinding,
    val startTimeRef: Ref.ObjectRef<String>,
    val endTimeRef: Ref.ObjectRef<String>,
    val bottomSheetDialog: BottomSheetDialog,
    val mode: Int
) : View.OnClickListener {

    /**
     * Secondary constructor for the add-stop case; it fixes mode 1, while the primary constructor
     * takes the mode directly.
     */
    constructor(
        selectedPlace: PlaceModel,
        editBinding: LayoutEditStopBinding,
        startTimeRef: Ref.ObjectRef<String>,
        endTimeRef: Ref.ObjectRef<String>,
        owner: SelectStopActivity,
        bottomSheetDialog: BottomSheetDialog
    ) : this(
        owner = owner,
        selectedPlace = selectedPlace,
        editBinding = editBinding,
        startTimeRef = startTimeRef,
        endTimeRef = endTimeRef,
        bottomSheetDialog = bottomSheetDialog,
        mode = 1
    )

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val host = owner as EditRouteActivity
                LoadingDialog.init(host)
                LoadingDialog.show(null)
                // Mode 0 and the last branch change selectedPlace in place without touching the
                // list, so the saved stop list shows the edit only because selectedPlace is one of
                // its elements.
                selectedPlace.stopNotes = editBinding.etAddNotes.text.toString()
                // The two refs are joined with a dash: start "10:00" and end "11:30" give
                // "10:00-11:30".
                selectedPlace.userSelectedArrivalTime = startTimeRef.element + "-" + endTimeRef.element
                host.routeModel?.stopsList!!.toList()
                host.stopsAdapter?.apply {
                    items = host.createStopItems(host.routeModel?.stopsList)
                    notifyDataSetChanged()
                }
                val editViewModel = host.viewModel()
                host.routeModel?.let { editViewModel.repository.updateStopList(it) }
                LoadingDialog.init(host)
                LoadingDialog.dismiss()
                bottomSheetDialog.dismiss()
            }
            1 -> {
                val host = owner as SelectStopActivity
                selectedPlace.stopNotes = editBinding.etAddNotes.text.toString()
                selectedPlace.userSelectedArrivalTime = startTimeRef.element + "-" + endTimeRef.element
                LoadingDialog.init(host)
                LoadingDialog.show(null)
                host.routeModel?.let { route ->
                    // A stop of place type 3 stays last: the new stop goes in before it
                    if (route.stopsList?.any { it.placeType == 3 } == true) {
                        // Index size - 1 puts the new stop before the current last element, so [A,
                        // B, E] becomes [A, B, new, E].
                        route.stopsList?.add(route.stopsList!!.size - 1, selectedPlace)
                    } else {
                        route.stopsList.add(selectedPlace)
                    }
                }
                host.routeModel?.stopsList?.toList()
                if (host.routeModel != null) {
                    val editViewModel = host.editRouteViewModel
                    host.routeModel?.let { editViewModel.repository.updateStopList(it) }
                }
                LoadingDialog.init(host)
                LoadingDialog.dismiss()
                bottomSheetDialog.dismiss()
                // When routeModel is null nothing was added or saved, yet the activity still
                // reports RESULT_OK and finishes.
                host.setResult(Activity.RESULT_OK)
                host.finish()
            }
            else -> {
                val host = owner as MapFragment
                LoadingDialog.init(host.mContext)
                LoadingDialog.show(null)
                selectedPlace.stopNotes = editBinding.etAddNotes.text.toString()
                selectedPlace.userSelectedArrivalTime = startTimeRef.element + "-" + endTimeRef.element
                host.viewModel().currentRoute?.stopsList!!.toList()
                host.stopsAdapter?.notifyDataSetChanged()
                val mainViewModel = host.viewModel()
                host.viewModel().currentRoute?.let { mainViewModel.repository.updateStopList(it) }
                LoadingDialog.init(host.mContext!!)
                LoadingDialog.dismiss()
                bottomSheetDialog.dismiss()
                host.refreshMap()
            }
        }
    }
}
