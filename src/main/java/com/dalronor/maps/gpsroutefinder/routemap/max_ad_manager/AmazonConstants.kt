/*
 * Holds the app, banner and interstitial identifiers as compile-time string constants.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager

object AmazonConstants {
    const val AMAZON_APP_ID = "YOUR_AMAZON_APP_ID"
    const val AMAZON_BANNER_ID = "YOUR_AMAZON_BANNER_ID"
    const val AMAZON_INTERSTITIAL_ID = "YOUR_AMAZON_INTERSTITIAL_ID"
}
