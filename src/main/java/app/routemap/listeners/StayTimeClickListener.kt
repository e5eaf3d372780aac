/*
 * Checks a stay time typed in minutes for a stop. When the value is valid, it stores it on the
 * stop, shows it in the edit-stop layout and closes the dialog. The constructor that takes every
 * field is private, so each instance comes from one of the two public constructors. Those fix mode
 * 0 for an EditRouteActivity and mode 1 for a SelectStopActivity. onClick branches on that mode,
 * and the branches differ in where their messages come from and in whether the done button's state
 * is set.
 */
package app.routemap.listeners

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

class StayTimeClickListener private constructor(
    val mode: Int,
    val editText: EditText,
    val doneButton: Button,
    val binding: LayoutEditStopBinding,
    val editedStop: PlaceModel,
    val baseActivity: BaseActivity
) : View.OnClickListener {

    /**
     * Builds the SelectStopActivity form with mode 1.
     */
    constructor(
        editText: EditText,
        doneButton: Button,
        binding: LayoutEditStopBinding,
        host: SelectStopActivity,
        editedStop: PlaceModel
    ) : this(
        mode = 1,
        editText = editText,
        doneButton = doneButton,
        binding = binding,
        editedStop = editedStop,
        baseActivity = host
    )

    /**
     * Builds the EditRouteActivity form with mode 0; its parameter order differs from the other
     * constructor, with the host second.
     */
    constructor(
        editText: EditText,
        host: EditRouteActivity,
        doneButton: Button,
        binding: LayoutEditStopBinding,
        editedStop: PlaceModel
    ) : this(
        mode = 0,
        editText = editText,
        doneButton = doneButton,
        binding = binding,
        editedStop = editedStop,
        baseActivity = host
    )

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val host = baseActivity as EditRouteActivity
                if (editText.text.length == 0) {
                    editText.error = host.getString(R.string.enter_time)
                    editText.requestFocus()
                } else if (editText.text.toString().toIntOrNull() !in 1..60) {
                    Toast.makeText(doneButton.context, host.getString(R.string.minutes_mustbe_between_1_to_60), Toast.LENGTH_SHORT).show()
                } else {
                    binding.btnDone.also { btnDone ->
                        host.setDoneButtonState(false, btnDone)
                        // For input 15 the label reads "15", then two spaces, then the minutes
                        // string.
                        binding.tvDefaultStopDuration.text = editText.text.toString() + "  " + host.getString(R.string.minutes)
                        // The text already parsed to a value in 1..60 above, so toInt here yields
                        // that same value.
                        editedStop.stopStayTime = editText.text.toString().toInt()
                        CustomDialog.getInstance(host)
                        CustomDialog.dismissDialog()
                        Unit
                    }
                }
            }
            else -> {
                val host = baseActivity as SelectStopActivity
                // Unlike mode 0, this branch never calls setDoneButtonState, and its empty and
                // range messages are fixed English text rather than string resources.
                if (editText.text.length == 0) {
                    editText.error = "Enter time"
                    editText.requestFocus()
                } else if (editText.text.toString().toIntOrNull() !in 1..60) {
                    Toast.makeText(doneButton.context, "Minutes must be in range between 1 to 60!", Toast.LENGTH_SHORT).show()
                } else {
                    doneButton.also {
                        binding.tvDefaultStopDuration.text = editText.text.toString() + "  " + host.getString(R.string.minutes)
                        editedStop.stopStayTime = editText.text.toString().toInt()
                        CustomDialog.getInstance(host)
                        CustomDialog.dismissDialog()
                        Unit
                    }
                }
            }
        }
    }
}
