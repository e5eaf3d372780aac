/*
 * Edits one route, taken from the repository's route list by the "routeId" extra. The adapter
 * shows a copy of that route's stops. After SelectStopActivity returns OK, the copy is rebuilt
 * from the route and the empty or filled layout is worked out again. The clear dialog and the edit
 * sheet hand their buttons to listener objects built with this activity, a numeric kind and the
 * views they act on. selectPriorityButton and setDoneButtonState style whatever buttons are passed
 * in, so they work on any sheet. The three public flags carry what changed.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gps.maps.navigation.routeplanner.view.adapters.StopsOnEditScreenAdapter
import com.gps.maps.navigation.routeplanner.viewModels.EditRouteActivityViewModel
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityEditRouteBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogDeleteBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

import app.routemap.listeners.BottomSheetShowListener
import app.routemap.listeners.EditRouteClickListener
import app.routemap.listeners.EditStopClickListener
import app.routemap.listeners.RouteDialogClickListener
import app.routemap.listeners.StopEditClickListener
import app.routemap.listeners.TimePickClickListener

import kotlin.jvm.internal.Ref

import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The route editor: lists the stops of the route named by the "routeId" extra (a Long), clears
 * them after confirming, edits one in a bottom sheet and adds one through SelectStopActivity.
 */
class EditRouteActivity : BaseActivity() {
    /**
     * Set in onCreate before any view is touched; reading it earlier throws.
     */
    lateinit var binding: ActivityEditRouteBinding
    /**
     * Null when the lookup finds no route; the stop helpers then treat the route as having no
     * stops.
     */
    @JvmField var routeModel: RouteModel? = null
    @JvmField var stopsAdapter: StopsOnEditScreenAdapter? = null
    // Read when leaving: any of them shows the optimize button on the map screen.
    @JvmField var stopsAdded = false
    @JvmField var stopsReordered = false
    @JvmField var stopsChanged = false
    /**
     * Resolved lazily through Koin on first use.
     */
    private val editRouteViewModel: EditRouteActivityViewModel by koinViewModel()

    /**
     * Exposes the private view model to callers outside the class.
     */
    fun viewModel(): EditRouteActivityViewModel = editRouteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra the lookup uses -1L; when it returns null, routeModel stays null and
        // the screen opens on the empty layout.
        routeModel = viewModel().repository.getRouteList()[intent.getLongExtra("routeId", -1L)]
        // The adapter gets a copy, not the route's own list, so its items change only when they
        // are reassigned, as in onActivityResult.
        stopsAdapter = StopsOnEditScreenAdapter(this, createStopItems(routeModel?.stopsList))
        binding.rvStops.layoutManager = LinearLayoutManager(this)
        binding.rvStops.adapter = stopsAdapter
        // Runs after the adapter is set, so the first frame already shows either the stops or the
        // empty layout.
        showStopsLayout()
        binding.btnBack.setOnClickListener(EditRouteClickListener(this, 3))
        binding.clearStopsButton.setOnClickListener { showClearStopsDialog() }
        binding.btnAddStop.setOnClickListener {
            val intent = Intent(this, SelectStopActivity::class.java)
            // The route id is passed on so the picker works on the same route; it is -1 when no
            // route was found.
            intent.putExtra("routeId", routeModel?.routeId ?: -1L)
            startActivityForResult(intent, ADD_STOP_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SelectStopActivity adds the stop to the same cached route, so the list is rebuilt from it.
        if (requestCode == ADD_STOP_REQUEST && resultCode == Activity.RESULT_OK) {
            // Set only for the matching code with RESULT_OK; a cancelled pick leaves every flag as
            // it was.
            stopsAdded = true
            // A fresh copy replaces the items, and the whole list is then redrawn, since the new
            // list can differ at any position.
            stopsAdapter?.items = createStopItems(routeModel?.stopsList)
            stopsAdapter?.notifyDataSetChanged()
            // Worked out again because the first added stop turns the empty layout into the filled
            // one.
            showStopsLayout()
        }
    }

    /**
     * Always returns a new list: null gives an empty list, and [A, B] gives a new list holding the
     * same A and B objects. Edits to a stop show in both lists, but adding or removing an item
     * does not.
     */
    fun createStopItems(stops: ArrayList<PlaceModel>?): ArrayList<PlaceModel> = ArrayList(stops ?: arrayListOf())

    private fun showStopsLayout() {
        // True for a null route as well as for a route with no stops.
        val empty = routeModel?.stopsList.isNullOrEmpty()
        binding.stopsLayout.visibility = if (empty) View.GONE else View.VISIBLE
        binding.clearStopsButton.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptyStopsLayout.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun showClearStopsDialog() {
        val dialogBinding = DialogDeleteBinding.inflate(layoutInflater)
        dialogBinding.headerText.text = getString(R.string.clear_stops)
        dialogBinding.descriptionText.text = getString(R.string.clear_stops_message)
        dialogBinding.deleteButton.setOnClickListener(EditRouteClickListener(this, 2))
        dialogBinding.cancelButton.setOnClickListener(EditRouteClickListener(this, 1))
        // Called before setContentView and showDialog; the dialog is shown only when
        // setContentView returns non-null.
        CustomDialog.getInstance(this)
        if (CustomDialog.setContentView(dialogBinding.rootView, true) != null) {
            CustomDialog.showDialog()
        }
    }

    /** The stop's edit sheet: priority, stay time, arrival window, notes, delete and Done. */
    fun showEditStopSheet(stop: PlaceModel) {
        val sheet = LayoutEditStopBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet.root)
        // The window is kept as "from-to"; the sheet's Done joins the two refs again.
        val window = stop.userSelectedArrivalTime?.split("-")
        // A stored window "09:00-17:00" splits into from "09:00" and to "17:00". A value without
        // "-" gives that value and an empty to, and null gives two empty strings. The same two
        // holders go to both time pickers and to Done, so Done sees the picked times.
        val fromRef = Ref.ObjectRef<String>().apply { element = window?.getOrNull(0) ?: "" }
        val toRef = Ref.ObjectRef<String>().apply { element = window?.getOrNull(1) ?: "" }
        sheet.tvStopPlaceName.text = stop.placeName
        // A stay of 15 reads "15  minutes", with two spaces before the unit.
        sheet.tvDefaultStopDuration.text = stop.stopStayTime.toString() + "  " + getString(R.string.minutes)
        sheet.tvArrivalTimeFrom.text = fromRef.element
        sheet.tvArrivalTimeTo.text = toRef.element
        sheet.etAddNotes.setText(stop.stopNotes)
        sheet.btnDeleteStop.visibility = View.VISIBLE
        selectPriorityButton(stop.isASAP, sheet.btnNormal, sheet.btnASAP)
        // The sheet opens in the saved state, since nothing has been edited yet.
        setDoneButtonState(true, sheet.btnDone)
        // Kind 0 goes to the normal button and kind 1 to ASAP; both listeners also get the sheet
        // and the stop.
        sheet.btnNormal.setOnClickListener(EditStopClickListener(this, sheet, stop, 0))
        sheet.btnASAP.setOnClickListener(EditStopClickListener(this, sheet, stop, 1))
        sheet.tvDefaultStopDuration.setOnClickListener(EditStopClickListener(this, stop, sheet))
        sheet.tvArrivalTimeFrom.setOnClickListener(TimePickClickListener(this, sheet, fromRef, 0))
        sheet.tvArrivalTimeTo.setOnClickListener(TimePickClickListener(this, sheet, toRef, 1))
        // Done gets the stop, both time holders and its own dialog.
        sheet.btnDone.setOnClickListener(StopEditClickListener(this, stop, sheet, fromRef, toRef, dialog, 0))
        sheet.btnDeleteStop.setOnClickListener(RouteDialogClickListener(this, stop, dialog, 0))
        dialog.setOnShowListener(BottomSheetShowListener(dialog, sheet, 0))
        dialog.show()
    }

    /** Solid button with white text for the chosen priority, outlined accent text for the other. */
    fun selectPriorityButton(asap: Boolean, btnNormal: Button, btnASAP: Button) {
        // Both buttons are restyled on every call, so switching priority needs no reset: asap true
        // makes btnASAP the chosen one, false makes btnNormal the chosen one.
        val chosen = if (asap) btnASAP else btnNormal
        val other = if (asap) btnNormal else btnASAP
        chosen.setTextColor(ContextCompat.getColor(this, R.color.white))
        chosen.setBackgroundResource(R.drawable.bg_blue_solid_rounded_25sdp)
        other.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        other.setBackgroundResource(R.drawable.bg_blue_corner_rounded_25sdp)
    }

    /** Saved: accent "Saved" on no background; unsaved edits: "Done" on the solid background. */
    fun setDoneButtonState(saved: Boolean, button: Button) {
        // Text, color and background are all set on every call, so the button can move back and
        // forth between the two states.
        button.text = getString(if (saved) R.string.saved else R.string.done)
        button.setTextColor(ContextCompat.getColor(this, if (saved) R.color.colorAccent else R.color.white))
        button.setBackgroundResource(if (saved) R.color.transpresnt else R.drawable.bg_blue_solid_rounded_25sdp)
    }

    companion object {
        /**
         * The request code that onActivityResult matches to recognize the stop picker's result.
         */
        const val ADD_STOP_REQUEST = 7
    }
}
