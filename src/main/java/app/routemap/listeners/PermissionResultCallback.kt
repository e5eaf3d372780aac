package app.routemap.listeners

import com.dalronor.maps.gpsroutefinder.routemap.activity.GeoGussingActivity

/**
 * The outcome of a location permission request. Kind 2 tells the geo guessing screen whether it
 * may go on; any other kind wraps such a callback and reports a grant to it.
 */
class PermissionResultCallback(val target: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> (target as GeoGussingActivity).onLocationPermission(value as Boolean)
            else -> (target as (Any?) -> Any?).invoke(true)
        }
        return Unit
    }
}
