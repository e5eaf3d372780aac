/*
 * Opens a time picker preset to the current hour (0 to 23) and minute, and hands the chosen time
 * to a TimeSetListener that shares this listener's fragment, binding and timeRef.
 */
package app.route.ui

import android.view.View
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.takisoft.datetimepicker.TimePickerDialog
import java.util.Calendar
import kotlin.jvm.internal.Ref

/** Opens a time picker preset to the current time; [type] selects which arrival time is edited. */
class TimePickClickListener(
    val fragment: MapFragment,
    val binding: LayoutEditStopBinding,
    val timeRef: Ref.ObjectRef<String>,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = Calendar.getInstance()
        // Type 0 gives the listener type 0 and any other value gives it type 1, so only those two
        // values reach TimeSetListener; the branches are otherwise the same.
        when (type) {
            0 -> TimePickerDialog(
                fragment.mContext,
                TimeSetListener(fragment, binding, timeRef, 0),
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
            ).show()
            else -> TimePickerDialog(
                fragment.mContext,
                TimeSetListener(fragment, binding, timeRef, 1),
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
            ).show()
        }
    }
}
