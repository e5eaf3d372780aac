package com.dalronor.maps.gpsroutefinder.routemap.utility

import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.util.Locale

/** Grows the view by pulseScale and back once, in duration ms. */
fun animatePulse(view: View, duration: Long, pulseScale: Float) {
    view.animate().scaleX(pulseScale).scaleY(pulseScale).setDuration(duration / 2)
        .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2) }
}

/** Draws the eye to this view with a pulse of the given length and scale. */
fun View.pulse(duration: Long, pulseScale: Float) {
    animatePulse(this, duration, pulseScale)
}

/** "09:05" for 9 h 5 min. */
fun formatTime(hourOfDay: Int, minute: Int): String =
    String.format(Locale.US, "%02d:%02d", hourOfDay, minute)

/** The map marker icon of a drawable resource. */
@Suppress("UNUSED_PARAMETER")
fun markerIcon(context: Context?, resId: Int): BitmapDescriptor = BitmapDescriptorFactory.fromResource(resId)
