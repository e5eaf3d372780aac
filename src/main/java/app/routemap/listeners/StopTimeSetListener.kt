package app.routemap.listeners

import android.widget.TimePicker
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.formatTime
import com.takisoft.datetimepicker.TimePickerDialog

import kotlin.jvm.internal.Ref

/**
 * Handles both ends of a stop's arrival window. Mode 0 writes the "to" field, and any other mode
 * writes the "from" field.
 */
class StopTimeSetListener(
    val activity: EditRouteActivity,
    val vBinding: LayoutEditStopBinding,
    val timeRef: Ref.ObjectRef<String>,
    val mode: Int
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        when (mode) {
            0 -> {
                val host = activity
                val vGroup = vBinding
                val holderRef = timeRef
                val doneButton = vGroup.btnDone
                host.updateButtonState(false, doneButton)
                val time = formatTime(hour, minute)
                // The holder is the shared ref that the save listener joins into
                // userSelectedArrivalTime, so the picked time must be stored here and not only
                // shown.
                holderRef.element = time
                vGroup.tvArrivalTimeTo.text = time
            }
            else -> {
                val host = activity
                val vGroup = vBinding
                val holderRef = timeRef
                val doneButton = vGroup.btnDone
                host.updateButtonState(false, doneButton)
                val time = formatTime(hour, minute)
                holderRef.element = time
                vGroup.tvArrivalTimeFrom.text = time
            }
        }
    }
}
