package app.route.ui

import android.view.View
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog
import com.dalronor.maps.gpsroutefinder.routemap.utility.hideKeyboard

/** Click handler on the map screen; [type] selects the action. */
class DialogClickListener(
    val fragment: MapFragment,
    val type: Int,
) : View.OnClickListener {
    /**
     * Type 0 hides the keyboard. Type 1 and every other value close the CustomDialog.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.requireActivity().hideKeyboard()
            1 -> {
                CustomDialog.getInstance(fragment.mContext)
                CustomDialog.dismissDialog()
            }
            else -> {
                CustomDialog.getInstance(fragment.mContext)
                CustomDialog.dismissDialog()
            }
        }
    }
}
