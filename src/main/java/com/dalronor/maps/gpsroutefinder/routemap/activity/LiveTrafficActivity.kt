package com.dalronor.maps.gpsroutefinder.routemap.activity

import com.dalronor.maps.gpsroutefinder.routemap.ads.BaseActivity
import com.google.android.gms.location.LocationCallback

/**
 * Smallest form of the live traffic screen (written by the navigation area), so that
 * LiveTrafficInvoker builds; its fix callback is what the invoker hands on.
 */
open class LiveTrafficActivity : BaseActivity() {
    @JvmField
    var locationCallback: LocationCallback = object : LocationCallback() {}
}
