/*
 * Handles the buttons of a stop's edit panel on the map screen. Action 0 sets the stop to normal
 * and action 1 sets it to ASAP. Any other action opens a stay-time dialog. The toggles update the
 * button states, mark the done button as changed and write the flag straight to the given
 * PlaceModel. In the dialog, the set button goes to EditStopClickListener and the cancel button
 * goes to RouteActionClickListener action 1.
 */
package app.route.ui

import android.view.View
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogStopStayTimeBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

class StopOptionsClickListener(
    val fragment: MapFragment,
    val binding: LayoutEditStopBinding,
    val place: PlaceModel,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.updateAsapButtons(false, binding.btnNormal, binding.btnASAP)
                // Both toggles pass nothingChanged as false, so even reselecting the current mode
                // counts as a change.
                fragment.updateDoneButton(nothingChanged = false, binding.btnDone)
                place.setASAP(false)
                return
            }

            1 -> {
                fragment.updateAsapButtons(true, binding.btnNormal, binding.btnASAP)
                fragment.updateDoneButton(false, binding.btnDone)
                place.setASAP(true)
                return
            }
            // Opens the dialog for editing the stay time of the stop
            else -> {
                val stayTimeBinding = DialogStopStayTimeBinding.inflate(fragment.layoutInflater)
                val root = stayTimeBinding.root
                val timeInput = stayTimeBinding.etTime
                val setTimeButton = stayTimeBinding.btnSetTime
                val cancelButton = stayTimeBinding.btnCancel

                // For example, a stay time of 5 gives a hint of "5" directly followed by the
                // minutes string, with no space.
                timeInput.hint = place.getStopStayTime().toString() + fragment.getString(
                    R.string.minutes
                )
                CustomDialog.getInstance(fragment.mContext!!)
                // The dialog is shown only when setContentView returns non-null, but the button
                // listeners below are attached either way.
                if (CustomDialog.setContentView(root, false) != null) {
                    CustomDialog.showDialog()
                }
                setTimeButton.setOnClickListener(
                    EditStopClickListener(
                        timeInput,
                        fragment,
                        binding,
                        place
                    )
                )
                cancelButton.setOnClickListener(
                    RouteActionClickListener(
                        binding,
                        fragment
                    )
                )
            }
        }
    }
    /**
     * This constructor fixes the action to 2, which takes the stay-time dialog branch.
     */
    constructor(fragment: MapFragment, place: PlaceModel, binding: LayoutEditStopBinding) : this(fragment, binding, place, 2)
}
