/*
 * Runnable that runs one of three delayed UI actions on the activity it holds, chosen by mode.
 * Mode 0 only closes the loading dialog on a RouteFinderActivity. Mode 1 closes it and then opens
 * a route between that activity's source and destination. Any other value refreshes routes on a
 * MainActivity. The activity is cast to the type its mode needs, so a mismatch throws
 * ClassCastException when run() executes.
 */
package app.routemap.listeners

import android.widget.Toast

import com.android.gpslocation.utils.MapUtils
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.RouteFinderActivity
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.dalronor.maps.gpsroutefinder.routemap.data.constants.MyConstant
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog

class DelayedActivityTask(
    val activity: BaseActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val host = activity as RouteFinderActivity
                LoadingDialog.init(host)
                LoadingDialog.dismiss()
            }
            1 -> {
                val host = activity as RouteFinderActivity
                LoadingDialog.init(host)
                LoadingDialog.dismiss()
                val sourceLatLng = host.source
                if (sourceLatLng != null && host.destination != null) {
                    // The flag is set only when both ends exist, just before the route opens; the
                    // toast path leaves it untouched.
                    MyConstant.IS_APPOPEN_BG_IMPLICIT = true
                    MapUtils.openRoute(host, host.source!!, host.destination!!)
                } else {
                    Toast.makeText(host, "Select source and destination", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                // The cast sits outside the try, so a wrong activity type still throws; only
                // failures inside refreshRoutes are caught and printed.
                val host = activity as MainActivity
                try {
                    host.refreshRoutes()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
