package com.dalronor.maps.gpsroutefinder.routemap.data.constants

import com.dalronor.maps.gpsroutefinder.routemap.R

/** Marker icons of new stops, by index: 0 the home (start) stop, 1 a stop. */
val iconsBits = intArrayOf(R.drawable.ic_home_stop, R.drawable.ic_stop_marker)

object MyConstant {
    /** Set when the app sends the user to another app, so coming back is not a fresh open. */
    var IS_APPOPEN_BG_IMPLICIT = false
}
