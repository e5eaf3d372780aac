package app.route.ui

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

/** Validates the entered stop duration (1 to 60 minutes) and stores it on the place. */
class EditStopClickListener(
    val editText: EditText,
    val fragment: MapFragment,
    val binding: LayoutEditStopBinding,
    val place: PlaceModel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Empty input puts an error on the field and keeps focus there. Nothing is stored.
        if (editText.text.isEmpty()) {
            editText.error = fragment.getString(R.string.enter_time)
            editText.requestFocus()
        } else {
            // The done button is set to false before the range check, so this happens even when
            // the value is rejected.
            fragment.updateDoneButton(false, binding.btnDone)
            // Both bounds are inclusive: 1 and 60 are stored, while 0 and 61 only show a toast.
            // Text that is no Int, such as a very long number, gets the toast too.
            if (editText.text.toString().toIntOrNull() in 1..60) {
                binding.tvDefaultStopDuration.text =
                    "${editText.text}  ${fragment.getString(R.string.minutes)}"
                val staySeconds = editText.text.toString().toInt()
                place.stopStayTime = staySeconds
                CustomDialog.getInstance(fragment.mContext!!)
                CustomDialog.dismissDialog()
            } else {
                fragment.mContext?.let {
                    Toast.makeText(
                        it,
                        fragment.getString(R.string.minutes_mustbe_between_1_to_60),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }
}
