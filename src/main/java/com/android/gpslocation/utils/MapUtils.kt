package com.android.gpslocation.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng

object MapUtils {
    /** Opens the directions from source to destination in the maps app (or the browser). */
    @JvmStatic
    fun openRoute(context: Context, source: LatLng, destination: LatLng) {
        val uri = Uri.parse(
            "https://maps.google.com/maps?saddr=${source.latitude},${source.longitude}" +
                "&daddr=${destination.latitude},${destination.longitude}"
        )
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
