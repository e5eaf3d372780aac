/*
 * Routes stop-picker events by kind to the SelectStopActivity it was built with. Suggestions go to
 * showAddress, a location fix recentres the map, and the last branch builds a fresh bottom sheet
 * for a new stop. That sheet's buttons share one PlaceModel and binding, so choices made through
 * NewStopOptionsClickListener land on the model that StopEditClickListener receives.
 */
package app.routemap.listeners

import android.location.Location
import android.view.View

import com.android.gpslocation.AddressModel
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel

import kotlin.jvm.internal.Ref

/**
 * The stop picker's callbacks, by kind: 0 a suggestion was picked (an AddressModel), 1 the
 * current location came (a LocationResult, or null), 3 the picked point's [place name, address]
 * came back and the new stop's sheet opens.
 */
class SelectStopCallback(val activity: SelectStopActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.binding.rvSuggestion.visibility = View.GONE
                activity.binding.etSearch.clearFocus()
                SelectStopActivity.showAddress(activity, p1 as AddressModel)
            }
            1 -> {
                // A null result or one without a last location returns here, leaving lastLocation
                // and the camera unchanged.
                val location = (p1 as LocationResult?)?.lastLocation ?: return
                activity.lastLocation = location
                activity.googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 16f)
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val address = p1 as ArrayList<String>?
                if (address.isNullOrEmpty()) return
                // The address list carries no coordinates, so the stop's position comes from
                // selectedLocation; this throws if it is null.
                val location: Location = activity.selectedLocation!!
                // A new stop (place type 2) at the picked point; Done adds it before the destination.
                val model = PlaceModel(0, address[0], address[1], 2,
                    com.dalronor.maps.gpsroutefinder.routemap.models.LatLng(location.latitude, location.longitude), 0)
                val binding = LayoutEditStopBinding.inflate(activity.layoutInflater)
                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(binding.root)
                binding.tvStopPlaceName.text = model.placeName
                // The sheet opens with Normal shown as chosen, matching what
                // NewStopOptionsClickListener action 0 sets.
                activity.styleToggle(false, binding.btnNormal, binding.btnASAP)
                activity.styleAddButton(false, binding.btnDone)
                binding.btnNormal.setOnClickListener(NewStopOptionsClickListener(model, activity, binding, 0))
                binding.btnASAP.setOnClickListener(NewStopOptionsClickListener(model, activity, binding, 1))
                // The secondary constructor gives action 2, which opens the stay-time dialog for
                // this same model.
                binding.tvDefaultStopDuration.setOnClickListener(NewStopOptionsClickListener(activity, binding, model))
                // Two new holders are made for each sheet, so no state carries over from an
                // earlier stop.
                binding.btnDone.setOnClickListener(
                    StopEditClickListener(model, binding, Ref.ObjectRef<String>().apply { element = "" },
                        Ref.ObjectRef<String>().apply { element = "" }, activity, dialog)
                )
                // The listener is set before show() so that it runs on this first showing.
                dialog.setOnShowListener(BottomSheetShowListener(dialog, binding, 0))
                dialog.show()
            }
        }
    }
}
