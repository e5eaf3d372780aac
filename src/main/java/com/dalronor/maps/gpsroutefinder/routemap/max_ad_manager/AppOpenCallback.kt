/*
 * Reports app-open ad events as flags: whether an ad loaded, was shown, and was dismissed.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager

interface AppOpenCallback {
    fun isAdLoad(isLoad: Boolean)
    fun isAdShown(isShow: Boolean)
    fun isAdDismiss(isShow: Boolean)
}
