package app.route.ui

import android.widget.TimePicker
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.utility.formatTime
import com.takisoft.datetimepicker.TimePickerDialog
import kotlin.jvm.internal.Ref

/** Stores the picked time and shows it in the "from" (type 0) or "to" arrival field. */
class TimeSetListener(
    val fragment: MapFragment,
    val binding: LayoutEditStopBinding,
    val timeRef: Ref.ObjectRef<String>,
    val type: Int,
) : TimePickerDialog.OnTimeSetListener {

    /**
     * Both branches set the done button to false and keep the formatted time in timeRef, where the
     * caller reads the latest pick. Type 0 writes the "from" field, and any other value writes the
     * "to" field.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        when (type) {
            0 -> {
                fragment.setButtonState(false, binding.btnDone)
                timeRef.element = formatTime(hourOfDay, minute)
                binding.tvArrivalTimeFrom.text = timeRef.element
            }
            else -> {
                fragment.setButtonState(false, binding.btnDone)
                timeRef.element = formatTime(hourOfDay, minute)
                binding.tvArrivalTimeTo.text = timeRef.element
            }
        }
    }
}
