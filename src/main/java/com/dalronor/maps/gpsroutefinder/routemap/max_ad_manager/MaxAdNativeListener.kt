/*
 * Reports through a single flag whether a native ad finished loading.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager

interface MaxAdNativeListener {
    fun onAdLoaded(adLoad: Boolean)
}
