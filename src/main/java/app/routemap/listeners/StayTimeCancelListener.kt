package app.routemap.listeners

import android.view.View

import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

/** Cancel of the route editor's stay-time dialog: closes it and keeps the stop's stay time. */
class StayTimeCancelListener(val activity: EditRouteActivity, val binding: LayoutEditStopBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        CustomDialog.getInstance(activity)
        CustomDialog.dismissDialog()
    }
}
