/*
 * Checks the navigation and my-location screens as a user reaches them. openFromHome builds the
 * home screen, taps the tile whose title matches, and starts the target activity from the intent
 * that tap fired. Permissions come from the shadow application, positions from Robolectric's
 * LocationManager shadow through fix(), and addresses from the GeocoderServer shadow, which the
 * @Before fills with one Baker Street entry and some tests empty. grantLocation has to run before
 * openFromHome for a screen to open without asking for permission; the rules tests leave it out on
 * purpose. After a click or position that posts work, the main looper is idled or a waitFor checks
 * the expected text before anything is asserted.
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
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.MyLocationActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.NavigationActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.TutorialActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.google.android.gms.maps.GoogleMap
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
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Navigation (N1-N7) and my location (Y1), each opened from its home tile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderServer::class])
class NavigationMyLocationTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Taken from the same application context, so its shadow is the one that fix() and the
     * provider toggles below drive.
     */
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun device() {
        // Clearing the stored instance means the tutorial flag below is written through an
        // instance obtained for this test's application.
        TinyDB.instance = null
        // With the tutorial marked as shown, the home screen's next started activity is the tapped
        // tile's screen and not the tutorial.
        TinyDB.getInstance(app).putBoolean(TutorialActivity.TUTORIAL_SHOWN, true)
        // Each address lookup in these tests expects this entry back: its address line is what the
        // address text shows, and its thoroughfare is what the place name shows.
        GeocoderServer.addresses = listOf(Address(Locale.UK).apply {
            featureName = "221B"
            thoroughfare = "Baker Street"
            setAddressLine(0, "221B Baker Street, London")
            latitude = 51.5238
            longitude = -0.1586
        })
    }

    /**
     * The grant is made on the whole application, so every screen opened later in the same test
     * sees it.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun fix(latitude: Double, longitude: Double) {
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        })
        // Idling the main looper lets any work posted in response to the position run before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }


    /** A user taps the screen's tile on the home grid. */
    private fun <T : Activity> openFromHome(title: Int, screen: Class<T>): T {
        // visible() attaches the home window so the grid lays out its tile views; first{} throws
        // if no tile shows the title.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val grid = home.binding.recyclerView
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView)!!.text == app.getString(title) }.let { declared(it::performClick) }
        // The tap only records the intent; the test checks the class it names and then builds that
        // activity from the same intent so its extras arrive.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun navigationStylesTrafficZoomMyLocationAndNavigate() {
        grantLocation()
        val screen = openFromHome(R.string.navigation, NavigationActivity::class.java)
        val map = screen.googleMap!!
        fix(48.8584, 2.2945)
        screen.binding.btnMapStyle.performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        screen.binding.btnMapStyle.performClick()
        assertEquals(screen.nightMapMode, screen.currentMapMode)
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        screen.binding.btnMapStyle.performClick()
        assertEquals(screen.normalMapMode, screen.currentMapMode)
        screen.binding.btnTraffic.performClick()
        assertTrue(map.isTrafficEnabled)
        screen.binding.btnZoomOut.performClick()
        assertEquals(14f, map.cameraPosition.zoom)

        // The lookup returns Baker Street even though the position is 48.8584, 2.2945, which is
        // far from the address's own 51.5238, -0.1586.
        screen.binding.btnMyLocation.performClick()
        waitFor { screen.binding.addressText.text.toString() == "221B Baker Street, London" }
        assertEquals("Baker Street", screen.binding.placeNameText.text.toString())
        assertEquals(View.VISIBLE, screen.binding.addressLayout.visibility)

        // Navigate aims at the position, not at the geocoded address: q=48.8584,2.2945 with
        // mode=d, sent to the Google Maps package.
        screen.binding.btnNavigate.performClick()
        val maps = shadowOf(screen).nextStartedActivity
        assertEquals("com.google.android.apps.maps", maps.`package`)
        assertEquals("google.navigation:q=48.8584,2.2945&mode=d", maps.data.toString())
    }

    @Test
    fun navigationShowsASpokenPlaceAndMovesThere() {
        grantLocation()
        val screen = openFromHome(R.string.navigation, NavigationActivity::class.java)
        screen.binding.searchOverlay.performClick()
        assertEquals(View.GONE, screen.binding.searchOverlay.visibility)
        assertFalse(screen.binding.searchView.isIconified)
        // The speak button starts the recognizer for a result; the test answers it as if "baker
        // street" had been heard, which runs the screen's result handling.
        screen.binding.btnSpeakNow.performClick()
        val speech = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(screen).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("baker street")))
        // The camera reaching latitude 51.5238 shows the spoken search has been geocoded; by then
        // loading must be hidden and the selected location must hold the same address.
        waitFor { screen.googleMap!!.cameraPosition.target.latitude == 51.5238 }
        assertEquals(View.GONE, screen.binding.loadingView.visibility)
        assertEquals("221B Baker Street, London", screen.binding.addressText.text.toString())
        assertEquals(-0.1586, screen.selectedLocation!!.longitude, 1e-6)
    }

    @Test
    fun navigationRules() {
        // No permission: the dialog; Continue asks for it.
        val screen = openFromHome(R.string.navigation, NavigationActivity::class.java)
        assertTrue(screen.permissionDialog!!.isShowing)
        screen.permissionDialog!!.findViewById<Button>(R.id.btn_continue)!!.performClick()
        assertTrue(shadowOf(screen).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Nothing selected yet: no address to go to.
        screen.binding.btnNavigate.performClick()
        assertEquals("No Address Found", ShadowToast.getTextOfLatestToast())
        // Location off: the settings prompt.
        grantLocation()
        // Permission is granted now but GPS is off, so My Location shows a settings AlertDialog
        // and does not locate.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        screen.binding.btnMyLocation.performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // No address for my position, then no maps app.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        GeocoderServer.addresses = emptyList()
        // This press comes before any position exists; only the press after fix(10.0, 20.0) is
        // awaited. Its empty lookup still leaves a place selected, because Navigate then gets past
        // the earlier no-address toast.
        screen.binding.btnMyLocation.performClick()
        fix(10.0, 20.0)
        screen.binding.btnMyLocation.performClick()
        waitFor { screen.binding.addressText.text.toString() == "No Address Found" }
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, as on a device without the maps app; the screen answers with
        // the install toast.
        shadowOf(app).checkActivities(true)
        screen.binding.btnNavigate.performClick()
        assertEquals("Please install Google maps first.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun myLocationShowsTheAddressOfTheCurrentPosition() {
        grantLocation()
        val screen = openFromHome(R.string.my_location, MyLocationActivity::class.java)
        // No button is pressed here: the screen looks up the address as soon as the position
        // arrives.
        fix(51.5238, -0.1586)
        waitFor { screen.getBinding().tvAddress.text.toString() == "221B Baker Street, London" }
    }

    @Test
    fun myLocationRules() {
        val asked = openFromHome(R.string.my_location, MyLocationActivity::class.java)
        assertTrue(shadowOf(asked).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The later openFromHome calls build new activities, but the grant and the provider state
        // carry over because they live on the application and its location manager.
        grantLocation()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        openFromHome(R.string.my_location, MyLocationActivity::class.java)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        GeocoderServer.addresses = emptyList()
        val screen = openFromHome(R.string.my_location, MyLocationActivity::class.java)
        fix(10.0, 20.0)
        waitFor { screen.getBinding().tvAddress.text.toString() == "No Address Found" }
    }
}
