/*
 * Reacts to taps in EditRouteActivity's edit-stop sheet, with mode choosing the action. Modes 0
 * and 1 set the stop's priority to normal or ASAP, update the two priority buttons and pass false
 * for the done button's state. Any other mode opens a dialog for the stop's stay time. That
 * dialog's buttons are wired to StayTimeClickListener and StayTimeCancelListener, which receive
 * the same binding and stop.
 */
package app.routemap.listeners

import android.view.View

import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogStopStayTimeBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

class EditStopClickListener(val activity: EditRouteActivity, val binding: LayoutEditStopBinding, val stop: PlaceModel, val mode: Int):
    View.OnClickListener {

    /**
     * Takes stop before binding and fixes mode to 2, so listeners built this way always open the
     * stay-time dialog.
     */
    constructor(activity: EditRouteActivity, stop: PlaceModel, binding: LayoutEditStopBinding) : this(activity, binding, stop, 2)

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                activity.selectPriorityButton(false, binding.btnNormal, binding.btnASAP)
                activity.setDoneButtonState(false, binding.btnDone)
                stop.setASAP(false)
            }

            1 -> {
                activity.selectPriorityButton(true, binding.btnNormal, binding.btnASAP)
                activity.setDoneButtonState(false, binding.btnDone)
                stop.setASAP(true)
            }

            else -> {
                val timeBinding = DialogStopStayTimeBinding.inflate(activity.layoutInflater)
                // The hint shows the current value: a stay time of 15 becomes "15" followed by the
                // minutes string resource.
                timeBinding.etTime.hint =
                    stop.getStopStayTime().toString() + activity.getString(R.string.minutes)

                CustomDialog.getInstance(activity)
                // The dialog is shown only when setContentView returns a non-null result.
                if (CustomDialog.setContentView(timeBinding.root, false) != null) {
                    CustomDialog.showDialog()
                }

                // The listeners are attached after the show attempt, whether or not the dialog was
                // actually shown.
                timeBinding.btnSetTime.setOnClickListener(
                    StayTimeClickListener(
                        timeBinding.etTime,
                        activity,
                        timeBinding.btnSetTime,
                        binding,
                        stop
                    )
                )
                timeBinding.btnCancel.setOnClickListener(
                    StayTimeCancelListener(
                        activity,
                        binding
                    )
                )
            }
        }
    }
}
