package app.routemap.listeners

import com.dalronor.maps.gpsroutefinder.routemap.activity.RFMainActivity
import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity

/**
 * Called for each location permission granted on a screen: kind 6, the route finder's home,
 * shows its new state.
 */
class ActivityCallback(val activity: BaseActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(permission: Any?): Any? {
        (activity as RFMainActivity).refreshState()
        return Unit
    }
}
