/*
 * Lists app-open ad lifecycle events with empty default bodies, so implementers override only the
 * events they need.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager

interface MaxAdAppOpenCallback {
    fun onAdLoaded() {}
    fun onAdDisplayed(){}
    fun onAdHidden(){}
    fun onAdClicked(){}
    fun onAdLoadFailed(){}
    fun onAdDisplayFailed(){}

}
