/*
 * Reports banner events as flags: whether the ad loaded and whether it displayed.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager

interface MaxAdBannerListener {
    fun onAdLoaded(adLoad : Boolean)
    fun onAdDisplayed(adDisplay : Boolean)
}
