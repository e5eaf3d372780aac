/*
 * Opens a time picker for a stop in EditRouteActivity, preset to the current local hour and
 * minute. The chosen time goes to StopTimeSetListener along with the binding and the shared
 * timeRef holder. Mode 0 passes mode 1 to that listener, and any other mode passes 0.
 */
package app.routemap.listeners

import android.view.View

import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.takisoft.datetimepicker.TimePickerDialog

import java.util.Calendar

import kotlin.jvm.internal.Ref

class TimePickClickListener(
    val activity: EditRouteActivity,
    val binding: LayoutEditStopBinding,
    val timeRef: Ref.ObjectRef<String>,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                // HOUR_OF_DAY is the 24-hour value, so at 2:05 PM the picker opens at 14 and 5.
                val c = Calendar.getInstance()
                val timePicker = TimePickerDialog(
                    activity, StopTimeSetListener(activity, binding, timeRef, 1),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)
                )
                timePicker.show()
            }

            else -> {
                val c = Calendar.getInstance()
                val timePicker = TimePickerDialog(
                    activity, StopTimeSetListener(activity, binding, timeRef, 0),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)
                )
                timePicker.show()
            }
        }
    }
}
