/*
 * Logs each Street View panorama position change and copies that position into the shared
 * LocationHelper.currentLatLng, where other code can read it.
 */
package app.dispatch

import android.util.Log

import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocationHelper

// Reports each panorama position change; mode is not used.
class PanoramaPositionListener(val mode: Int) : StreetViewPanorama.OnStreetViewPanoramaChangeListener {

    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation) {
        Log.d("GeoGame", "${location.position}")
        // Overwritten on every change, so it holds only the latest panorama position.
        LocationHelper.currentLatLng = location.position
    }

}
