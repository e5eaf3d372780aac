package com.android.gpslocation

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The geocoding server: every Geocoder answers with [addresses] (ShadowGeocoder's are per
 * instance); while they are null the server can't be reached.
 */
@Implements(Geocoder::class)
class GeocoderServer {
    companion object {
        var addresses: List<Address>? = emptyList()
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        addresses ?: throw IOException("unreachable")

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = addresses!!
}

/** Runs the main looper until the background work has reported back and [done] holds. */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Runs [start] as a phone would: starting an activity that the manifest does not declare throws. */
fun <T> declared(start: () -> T): T {
    val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
    app.checkActivities(true)
    try {
        return start()
    } finally {
        app.checkActivities(false)
    }
}
