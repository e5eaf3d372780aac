/*
 * Robolectric tests of RFMainActivity and RouteFinderActivity. gps() switches the GPS provider on
 * the shadow LocationManager. pick() taps a field, expects LocationPickerActivity started for
 * result and answers with address, latitude and longitude extras. findRoute() clears earlier
 * starts, taps find route and advances the main looper by one second, so the next started activity
 * is what the tap caused.
 */
package com.dalronor.maps.gpsroutefinder.routemap.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.android.gpslocation.LocationPickerActivity
import com.android.gpslocation.declared
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.RFMainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.RouteFinderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The route finder's home (R2) and the route finder (R1). */
@RunWith(RobolectricTestRunner::class)
class RouteFinderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun gps(on: Boolean) = shadowOf(context.getSystemService(LocationManager::class.java))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    private fun pick(finder: RouteFinderActivity, field: Int, lat: Double, lng: Double, address: String) {
        declared(finder.findViewById<View>(field)!!::performClick)
        val request = shadowOf(finder).nextStartedActivityForResult
        // The field must open LocationPickerActivity; its result is then answered with RESULT_OK
        // and the picked place.
        assertEquals(LocationPickerActivity::class.java.name, request.intent.component?.className)
        shadowOf(finder).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("address", address).putExtra("latitude", lat).putExtra("longitude", lng))
    }

    private fun findRoute(finder: RouteFinderActivity) {
        shadowOf(finder).clearNextStartedActivities()
        finder.findViewById<View>(R.id.btnFindRoute)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * With GPS off, the route finder button is disabled and the GPS button opens the location
     * settings; once GPS is on and permission is granted through the dialog, the permission button
     * hides and the route finder opens.
     */
    @Test
    fun gpsAndPermissionThenTheRouteOpensInTheMapsApp() {
        gps(false)
        val home = Robolectric.buildActivity(RFMainActivity::class.java).setup().get()
        assertFalse(home.findViewById<View>(R.id.btnRouteFinder)!!.isEnabled)
        home.findViewById<View>(R.id.btnGps)!!.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivityForResult.intent.action)
        gps(true)
        home.findViewById<View>(R.id.btnPermission)!!.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_continue)!!.performClick()
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        answerPermissions(home, true)
        assertEquals(View.GONE, home.findViewById<View>(R.id.btnPermission)!!.visibility)
        declared(home.findViewById<View>(R.id.btnRouteFinder)!!::performClick)
        assertEquals(RouteFinderActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        val finder = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        pick(finder, R.id.tvSource, 48.1, 11.5, "1 Main St")
        pick(finder, R.id.tvDestination, 48.2, 11.6, "2 High St")
        // Source 48.1, 11.5 and destination 48.2, 11.6 must come out as saddr=48.1,11.5 and
        // daddr=48.2,11.6 in the maps URL; the address strings do not appear in it.
        findRoute(finder)
        val route = shadowOf(finder).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertEquals("https://maps.google.com/maps?saddr=48.1,11.5&daddr=48.2,11.6", route.dataString)
    }

    /**
     * With only the source picked the screen must toast and start nothing; findRoute cleared
     * earlier starts, so null here means the tap started none.
     */
    @Test
    fun withoutADestinationItAsksForBoth() {
        val finder = Robolectric.buildActivity(RouteFinderActivity::class.java).setup().get()
        pick(finder, R.id.tvSource, 48.1, 11.5, "1 Main St")
        findRoute(finder)
        assertEquals("Select source and destination", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(finder).nextStartedActivity)
    }
}
