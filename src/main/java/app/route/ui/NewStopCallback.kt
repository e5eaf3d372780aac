/*
 * Turns a map point picked elsewhere into a stop, placed first in the current route. pointRef
 * holds the point as a mutable reference, and its element is read only when invoke runs. Its
 * Google LatLng is copied into the app's own LatLng model.
 */
package app.route.ui

import com.google.android.gms.maps.model.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.data.constants.iconsBits
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import kotlin.jvm.internal.Ref

// Receives the name and address of the picked point and inserts it as the first stop of the current route
class NewStopCallback(
    val pointRef: Ref.ObjectRef<LatLng>,
    val fragment: MapFragment
) : (ArrayList<String>?) -> Unit {
    override fun invoke(addressComponents: ArrayList<String>?) {
        val iconId = iconsBits[0]
        // addressComponents must be non-null and hold at least two entries, name then address.
        // Otherwise the !! or the index access throws.
        val name = addressComponents!![0]
        val address = addressComponents[1]
        val newStop =
            PlaceModel(
                iconId,
                name,
                address,
                1,
                com.dalronor.maps.gpsroutefinder.routemap.models.LatLng(
                    pointRef.element.latitude,
                    pointRef.element.longitude
                ),
                2
            )
        // Nothing is added when there is no current route or its stops list is null.
        fragment.viewModel().currentRoute?.stopsList?.add(0, newStop)
    }

}
