package callbacks

import android.location.Location
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.dalronor.maps.gpsroutefinder.routemap.activity.NavigationActivity
import kotlin.jvm.internal.Ref

/**
 * The UI-thread half of AsyncResultCallback kind 3 (kind 0 is the only kind): the address found
 * under the map centre is shown, and that point becomes the selected place. With no address the
 * address card hides and the selection stays as it was.
 */
class NavigationCallback(
    val activity: NavigationActivity,
    val cameraPosition: Ref.ObjectRef<CameraPosition?>,
    val address: Ref.ObjectRef<ArrayList<*>?>,
    val kind: Int
) : (NavigationActivity) -> Unit {
    override fun invoke(p1: NavigationActivity) {
        val list = address.element
        if (list != null && list.size > 0) {
            val target = cameraPosition.element!!.target
            activity.selectedLocation = (activity.selectedLocation ?: Location("")).apply {
                latitude = target.latitude
                longitude = target.longitude
            }
            activity.binding.addressLayout.visibility = View.VISIBLE
            activity.binding.placeNameText.text = list[0].toString()
            activity.binding.addressText.text = list[1].toString()
        } else {
            activity.binding.addressLayout.visibility = View.INVISIBLE
        }
    }
}
