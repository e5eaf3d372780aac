/*
 * Converts a density-independent size to pixels for the context's screen density, dropping any
 * fraction through toInt.
 */
package com.dalronor.maps.gpsroutefinder.routemap.utility

import android.content.Context
import android.util.TypedValue

fun dpToPx(dp: Float, context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
    ).toInt()
}
