package app.dispatch

import android.util.Log

import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocationHelper

// Shared callback implementation; mode selects which behaviour each callback performs.
class ModeDispatcher(val mode: Int) : StreetViewPanorama.OnStreetViewPanoramaChangeListener {

    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation) {
        Log.d("GeoGame", "${location.position}")
        // Overwrites the shared currentLatLng on every change, so the latest panorama position
        // wins.
        LocationHelper.currentLatLng = location.position
    }

}
