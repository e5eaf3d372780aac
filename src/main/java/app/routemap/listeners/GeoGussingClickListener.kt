package app.routemap.listeners

import android.view.View
import com.android.gpslocation.utils.PermissionUtils
import com.dalronor.maps.gpsroutefinder.routemap.activity.GeoGussingActivity
import com.kotlinpermissions.KotlinPermissions
import app.handlers.GeoGussingHandlers

/**
 * Code 0 finishes the activity only when the exit dialog is showing, so a tap while it is hidden
 * does nothing. Every other code runs the location permission flow.
 */
class GeoGussingClickListener(val activity: GeoGussingActivity,val action: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0->{
                if( activity.exitDialog!!.isShowing){
                    activity.exitDialog!!.cancel()
                    activity.finish()
                }
            }
            else->{
                val resultCallback = PermissionResultCallback(activity, 2)
                if (PermissionUtils.hasLocationPermission(activity)) {
                    // When permission is already held, the result is reported as true at once and
                    // no request is made.
                    resultCallback.invoke(true)
                } else {
                    // Both wrappers use code 3 around the same resultCallback, so a grant and a
                    // retry report through one place.
                    val acceptedCallback = PermissionResultCallback(resultCallback, 3)
                    val retryCallback = PermissionRetryCallback(resultCallback, 3)
                    // The request gets a copy of the shared permission array.
                    val allPerms = PermissionUtils.locationPermissions.copyOf()
                    // Ask for the location permissions and route the outcome to the handlers
                    val core = KotlinPermissions.PermissionCore(activity)
                    core.permissions(*allPerms)
                    core.onAccepted(GeoGussingHandlers.PermissionGrantedHandler(1, acceptedCallback))
                    core.onDenied(GeoGussingHandlers.PermissionDeniedHandler(activity, retryCallback, 1))
                    core.onForeverDenied(GeoGussingHandlers.PermissionForeverDeniedHandler(activity, 1))
                    core.ask()
                }
            }
        }
    }
}
