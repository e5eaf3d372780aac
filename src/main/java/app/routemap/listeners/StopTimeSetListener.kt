/*
 * Time-picker callback for the edit-stop layout. It formats the picked hour and minute, stores the
 * result in the ref it was given and shows it in one of two labels: mode 0 writes the arrival-to
 * label and any other mode the arrival-from label. Both modes first call setDoneButtonState with
 * false on the layout's done button.
 */
package app.routemap.listeners

import android.widget.TimePicker
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.formatTime
import com.takisoft.datetimepicker.TimePickerDialog

import kotlin.jvm.internal.Ref

class StopTimeSetListener(
    val activity: EditRouteActivity,
    val binding: LayoutEditStopBinding,
    val timeRef: Ref.ObjectRef<String>,
    val mode: Int
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        when (mode) {
            0 -> {
                activity.setDoneButtonState(false, binding.btnDone)
                val time = formatTime(hour, minute)
                // timeRef is the shared ref that the save listener joins into
                // userSelectedArrivalTime, so the picked time must be stored here and not only
                // shown.
                timeRef.element = time
                binding.tvArrivalTimeTo.text = time
            }
            else -> {
                activity.setDoneButtonState(false, binding.btnDone)
                val time = formatTime(hour, minute)
                timeRef.element = time
                binding.tvArrivalTimeFrom.text = time
            }
        }
    }
}
