package com.dalronor.maps.gpsroutefinder.routemap.utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as the analytics events carry it. */
object CurrentDateUtil {
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date())
}
