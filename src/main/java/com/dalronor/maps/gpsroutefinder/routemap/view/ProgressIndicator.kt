/*
 * Custom FrameLayout that inflates progress_indicator_layout into itself when created, so it works
 * both from XML and when built in code.
 */
package com.dalronor.maps.gpsroutefinder.routemap.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dalronor.maps.gpsroutefinder.routemap.R

class ProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.progress_indicator_layout, this)
    }
}
