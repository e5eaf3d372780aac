/*
 * A frame layout that holds banner ads and asks MaxAdManager to destroy the banner when the view
 * leaves the window. It has only the (Context, AttributeSet) constructor, which Android uses when
 * it inflates the view from XML.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

class MaxAdBannerFrameLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    override fun onDetachedFromWindow() {

        // This runs before the superclass detach, so the banner tied to this layout is released
        // each time the view is detached.
        MaxAdManager.destroyBannerAd(this)
        Log.d("MaxAdBanner", "Detached From Window")
        super.onDetachedFromWindow()
    }

}
