package app.route.ui

import android.view.View
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogStopStayTimeBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

/**
 * action 0 sets normal priority, 1 sets ASAP, and any other value opens the stay time dialog.
 */
class StopOptionsClickListener(
    val fragment: MapFragment,
    val binding: LayoutEditStopBinding,
    val place: PlaceModel,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activityHost = this.fragment
                val place = this.place
                val binding = this.binding
                activityHost.updateAsapButtons(false, binding.btnNormal, binding.btnASAP)
                // Both priority branches pass false for the done button.
                activityHost.updateDoneButton(nothingChanged = false, binding.btnDone)
                place.setASAP(false)
                return
            }

            1 -> {
                val activityHost = fragment
                val place = this.place
                val binding = this.binding
                activityHost.updateAsapButtons(true, binding.btnNormal, binding.btnASAP)
                fragment.updateDoneButton(false, binding.btnDone)
                place.setASAP(true)
                return
            }
            // Opens the dialog for editing the stay time of the stop
            else -> {
                val activityHost = fragment
                val place = this.place
                val binding = this.binding
                val binding2 = DialogStopStayTimeBinding.inflate(activityHost.layoutInflater)
                val root = binding2.root
                val timeInput = binding2.etTime
                val setTimeButton = binding2.btnSetTime
                val cancelButton = binding2.btnCancel

                // The hint is the current stay time followed directly by the minutes string, with
                // no space. For example, 5 gives "5" plus that string.
                timeInput.hint = place.getStopStayTime().toString() + activityHost.getString(
                    R.string.minutes
                )
                CustomDialog.getInstance(activityHost.mContext!!)
                if (CustomDialog.setContentView(root, false) != null) {
                    CustomDialog.showDialog()
                }
                // The set button hands the typed value to EditStopClickListener. Cancel resets the
                // label to one minute.
                setTimeButton.setOnClickListener(
                    EditStopClickListener(
                        timeInput,
                        activityHost,
                        binding,
                        place
                    )
                )
                cancelButton.setOnClickListener(
                    RouteActionClickListener(
                        binding,
                        activityHost
                    )
                )
            }
        }
    }
    /**
     * Fixes action to 2, the stay time dialog branch.
     */
    constructor(fragment: MapFragment, place: PlaceModel, binding: LayoutEditStopBinding) : this(fragment, binding, place, 2)
}
