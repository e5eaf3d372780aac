/*
 * Reports interstitial events as flags: whether the ad loaded and whether it was shown.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager

interface MaxAdInterstitialListener {
    fun onAdLoaded(adLoad: Boolean)
    fun onAdShowed(adShow: Boolean)
}
