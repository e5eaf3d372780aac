package com.dalronor.maps.gpsroutefinder.routemap.utility

import com.google.android.gms.maps.model.LatLng

/** Where the geo guessing game's street view stands now. */
object LocationHelper {
    var currentLatLng: LatLng? = null
}
