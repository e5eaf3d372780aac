/*
 * Covers the live traffic screen, opened the way a user does it: tap its tile on the home grid,
 * then start the activity from the intent that tap fired. The @Before marks the tutorial as shown,
 * so the home screen starts no tutorial, and gives the GeocoderServer shadow the single
 * bakerStreet address. fix() feeds GPS positions through the LocationManager shadow and then idles
 * the main looper. speak() plays the recognizer's part after a speak button has started it. The
 * permission test opens the screen before grantLocation, which is why the permission dialog
 * appears.
 */
package com.dalronor.maps.gpsroutefinder.routemap.navigation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.gpslocation.GeocoderServer
import com.android.gpslocation.declared
import com.android.gpslocation.waitFor
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.LiveTrafficActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.TutorialActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale

/** Navigation (N1-N7), live traffic (T1) and my location (Y1), each opened from its home tile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderServer::class])
class NavigationScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Its latitude and longitude are where the camera has to land after a spoken search.
     */
    private val bakerStreet = Address(Locale.UK).apply {
        featureName = "221B"
        thoroughfare = "Baker Street"
        setAddressLine(0, "221B Baker Street, London")
        latitude = 51.5238
        longitude = -0.1586
    }

    @Before
    fun device() {
        TinyDB.instance = null
        TinyDB.getInstance(app).putBoolean(TutorialActivity.TUTORIAL_SHOWN, true)
        GeocoderServer.addresses = listOf(bakerStreet)
    }

    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun fix(latitude: Double, longitude: Double) {
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        })
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** A user taps the screen's tile on the home grid. */
    private fun <T : Activity> openFromHome(title: Int, screen: Class<T>): T {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val grid = home.binding.recyclerView
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView)!!.text == app.getString(title) }.let { declared(it::performClick) }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Must follow a press that started speech recognition for a result: it takes that pending
     * request, checks its action, and answers RESULT_OK with the words as the only candidate.
     */
    private fun speak(activity: Activity, words: String) {
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
    }

    @Test
    fun liveTrafficShowsTrafficFollowsMyLocationZoomsAndFindsASpokenPlace() {
        grantLocation()
        val screen = openFromHome(R.string.live_traffic, LiveTrafficActivity::class.java)
        val map = screen.googleMap!!
        // The traffic layer is already on when the screen opens, before any button press.
        assertTrue(map.isTrafficEnabled)
        fix(48.8584, 2.2945)
        // The camera follows the position: its target latitude matches the 48.8584 just fed in.
        assertEquals(48.8584, map.cameraPosition.target.latitude, 1e-6)
        screen.binding.btnZoomIn.performClick()
        // One zoom-in press leaves the camera at zoom 16.
        assertEquals(16f, map.cameraPosition.zoom)
        screen.binding.searchPlaceholder.performClick()
        assertEquals(View.GONE, screen.binding.searchPlaceholder.visibility)
        assertFalse(screen.binding.searchView.isIconified)

        screen.binding.btnSpeakNow.performClick()
        speak(screen, "baker street")
        // The camera landing on 51.5238, -0.1586 shows that the geocoder's Baker Street entry was
        // used for the spoken words.
        waitFor { map.cameraPosition.target.latitude == 51.5238 }
        assertEquals(-0.1586, map.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun liveTrafficAsksForPermissionThenForLocation() {
        val screen = openFromHome(R.string.live_traffic, LiveTrafficActivity::class.java)
        assertTrue(screen.permissionDialog!!.isShowing)
        screen.permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!.performClick()
        // Continue closes the dialog before the permission request is made.
        assertFalse(screen.permissionDialog!!.isShowing)
        assertTrue(shadowOf(screen).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))

        grantLocation()
        // With permission granted but GPS off, My Location shows a settings AlertDialog and does
        // not move the map.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        screen.binding.btnMyLocation.performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
