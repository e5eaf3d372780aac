/*
 * Robolectric tests of the satellite view screen, opened the way a user does, from the "Satellite
 * View" tile on the home screen. Geocoding is answered by the GeocoderServer shadow, whose address
 * list device() sets before each test. One test swaps in OfflineGeocoder, which throws instead.
 * Searches report back off the main thread, so awaitSearch polls the looper until the progress
 * view is hidden. GPS fixes are fed through the shadow LocationManager after the main looper's
 * clock is moved on, and the camera's target and zoom are then read back from the map.
 */
package com.dalronor.maps.gpsroutefinder.routemap.satellite

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.gpslocation.GeocoderServer
import com.android.gpslocation.declared
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.PaywallUi
import com.dalronor.maps.gpsroutefinder.routemap.activity.SatelliteViewActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.Duration
import java.util.Locale

/** A geocoding server that can't be reached. */
@Implements(Geocoder::class)
class OfflineGeocoder {
    /**
     * Throws for every query name, so the search takes its failure path.
     */
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> = throw IOException("offline")
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderServer::class])
class SatelliteViewTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The single address the geocoder returns by default. Its coordinates are the camera target
     * expected after a suggestion is picked.
     */
    private val eiffel = Address(Locale.UK).apply {
        featureName = "Eiffel Tower"
        setAddressLine(0, "Champ de Mars, Paris")
        latitude = 48.8584
        longitude = 2.2945
    }

    @Before
    fun device() {
        // Clears the shared TinyDB instance held in a static field, so values written in one test
        // don't carry into the next.
        TinyDB.instance = null
        // Every lookup returns the Eiffel address until a test replaces the list.
        GeocoderServer.addresses = listOf(eiffel)
    }

    /**
     * Grants both the fine and the coarse location permission at once.
     */
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Runs the tasks that are due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the screen from its home tile, as a user does, and lets the map load. */
    private fun openSatelliteView(): SatelliteViewActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Discards activities that the home screen started during setup, so the next started
        // activity is the one the tile click launched.
        shadowOf(home).clearNextStartedActivities()
        val tiles = home.binding.recyclerView
        (0 until tiles.childCount).map { tiles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView)!!.text == "Satellite View" }.let { declared(it::performClick) }
        val intent = shadowOf(home).nextStartedActivity
        // The screen is built from the intent the tile produced; visible() attaches its window.
        val screen = Robolectric.buildActivity(SatelliteViewActivity::class.java, intent).setup().visible().get()
        // Lets the work posted during setup run, so the map has loaded before the test reads it.
        idle()
        return screen
    }

    /** Waits until the search, which runs off the main thread, has reported back. */
    private fun SatelliteViewActivity.awaitSearch() {
        // At most 200 rounds of 10 ms each. If the progress view never hides, the loop simply ends
        // and the assertions that follow report the failure.
        repeat(200) {
            idle()
            // The progress view going back to GONE marks that the search has reported back.
            if (binding.suggestionProgress.visibility == View.GONE) return
            Thread.sleep(10)
        }
    }

    private fun SatelliteViewActivity.suggestions(): List<View> {
        val list = binding.suggestionList
        list.measure(0, 0)
        // A fixed layout pass, so the suggestion rows exist as child views that can be read.
        list.layout(0, 0, 1000, 1000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** A GPS fix, a few seconds after the last one (the updates are asked for once a second). */
    private fun fix(latitude: Double, longitude: Double) {
        // Moving the looper clock on by 5 seconds leaves more than the one-second update interval
        // since the last fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // Both the wall time and the elapsed realtime are set, so the simulated location is
            // complete.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        idle()
    }

    @Test
    fun tileOpensTheSatelliteMapWithItsToolbar() {
        val screen = openSatelliteView()
        assertEquals("Satellite View", screen.binding.toolbar.title.text.toString())
        // The screen opens the map in satellite mode.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, screen.googleMap!!.mapType)

        declared(screen.binding.toolbar.premiumButton::performClick)
        // The premium button starts the PaywallUi activity.
        assertEquals(PaywallUi::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.binding.toolbar.navigationButton.performClick()
        // The toolbar's navigation button finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun typedSearchListsPlacesAndPickingOneMovesTheCamera() {
        val screen = openSatelliteView()
        // Passing true submits the query, which starts the search.
        screen.binding.searchView.setQuery("Eiffel", true)
        screen.awaitSearch()

        assertEquals(View.VISIBLE, screen.binding.suggestionList.visibility)
        // Exactly one row, because the geocoder returns just the one address.
        val row = screen.suggestions().single()
        assertEquals("Eiffel Tower", row.findViewById<TextView>(R.id.tvSuggestedName)!!.text.toString())
        row.performClick()
        assertEquals(View.GONE, screen.binding.suggestionList.visibility)
        // Positions are compared through their string forms.
        assertEquals(LatLng(48.8584, 2.2945).toString(), screen.googleMap!!.cameraPosition.target.toString())
    }

    @Test
    fun voiceSearchListsThePlacesOfTheFirstMatch() {
        val screen = openSatelliteView()
        screen.binding.btnSpeakNow.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)

        // Two candidate phrases are returned, and only the first is searched.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Eiffel tower", "Eiffel power")))
        screen.awaitSearch()
        assertEquals("Champ de Mars, Paris",
            screen.suggestions().single().findViewById<TextView>(R.id.tvSuggestedAddress)!!.text.toString())
    }

    @Test
    fun viewModeButtonTiltsTheMapAndBack() {
        val screen = openSatelliteView()
        val button = screen.binding.btn3d2d
        // The first click switches to 3D, with tilt 60 and zoom 15. The button then reads "2D",
        // offering the way back.
        button.performClick()
        assertEquals("2D", button.text.toString())
        assertEquals(60f, screen.googleMap!!.cameraPosition.tilt)
        assertEquals(15f, screen.googleMap!!.cameraPosition.zoom)
        button.performClick()
        assertEquals("3D", button.text.toString())
        // The second click sets the tilt back to 0 and the label back to "3D".
        assertEquals(0f, screen.googleMap!!.cameraPosition.tilt)
    }

    @Test
    fun zoomButtonsZoomInAndOut() {
        val screen = openSatelliteView()
        val map = screen.googleMap!!
        // Starting at zoom 10 makes each one-step change visible: in to 11, then two steps out to
        // 9.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(1.0, 2.0), 10f))
        screen.binding.btnZoomIn.performClick()
        assertEquals(11f, map.cameraPosition.zoom)
        screen.binding.btnZoomOut.performClick()
        screen.binding.btnZoomOut.performClick()
        assertEquals(9f, map.cameraPosition.zoom)
    }

    @Test
    fun myLocationCentresOnTheFix() {
        // Granting before the screen opens means no permission dialog is shown.
        grantLocation()
        val screen = openSatelliteView()
        assertNull(ShadowDialog.getLatestDialog())
        // The first fix centres the map on itself at zoom 15.
        fix(51.5, -0.12)
        val map = screen.googleMap!!
        assertEquals(LatLng(51.5, -0.12).toString(), map.cameraPosition.target.toString())
        assertEquals(15f, map.cameraPosition.zoom)

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(10.0, 10.0), 12f))
        // A later fix leaves the camera where the user moved it.
        fix(51.6, -0.13)
        assertEquals(LatLng(10.0, 10.0).toString(), map.cameraPosition.target.toString())
        // Tapping the location icon centres on the latest fix and keeps the current zoom of 12.
        screen.binding.locationIcon.performClick()
        assertEquals(LatLng(51.6, -0.13).toString(), map.cameraPosition.target.toString())
        assertEquals(12f, map.cameraPosition.zoom)
    }

    @Test
    fun withoutPermissionTheDialogExplainsFirstAndContinueAsks() {
        val screen = openSatelliteView()
        // Without permission, the explaining dialog is already showing when the screen opens.
        val dialog = screen.permissionDialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btn_notnow)!!.performClick()
        assertFalse(dialog.isShowing)
        // "Not now" closes the dialog without requesting any permission.
        assertNull(shadowOf(screen).lastRequestedPermission)

        screen.binding.locationIcon.performClick()
        assertTrue(dialog.isShowing)
        // Only "Continue" leads to the system permission request.
        dialog.findViewById<Button>(R.id.btn_continue)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(screen).lastRequestedPermission.requestedPermissions)

        // Granted: the next tap starts the location updates, and the first fix centres the map.
        grantLocation()
        screen.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(10.0, 10.0), 12f))
        // With the permission granted, the tap starts the location updates. With no fix yet, the
        // camera stays where it was.
        screen.binding.locationIcon.performClick()
        assertEquals(LatLng(10.0, 10.0).toString(), screen.googleMap!!.cameraPosition.target.toString())
        fix(51.5, -0.12)
        assertEquals(LatLng(51.5, -0.12).toString(), screen.googleMap!!.cameraPosition.target.toString())
    }

    @Test
    fun searchOpensAndBackCollapsesItBeforeLeaving() {
        val screen = openSatelliteView()
        screen.binding.searchContainer.performClick()
        assertFalse(screen.binding.searchView.isIconified)
        assertEquals(View.GONE, screen.binding.searchLabel.visibility)

        // The first back press only collapses the open search and brings its label back; the
        // second one finishes the screen.
        screen.onBackPressed()
        assertTrue(screen.binding.searchView.isIconified)
        assertEquals(View.VISIBLE, screen.binding.searchLabel.visibility)
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun searchWithNoPlaceShowsNoListAndAnEditHidesAnOldList() {
        val screen = openSatelliteView()
        screen.binding.searchView.setQuery("Eiffel", true)
        screen.awaitSearch()
        // Editing the query without submitting hides the list left over from the last search.
        screen.binding.searchView.setQuery("Eiffel T", false)
        assertEquals(View.GONE, screen.binding.suggestionList.visibility)

        GeocoderServer.addresses = emptyList()
        screen.binding.searchView.setQuery("Nowhere at all", true)
        screen.awaitSearch()
        // An empty result keeps the list hidden and shows no snackbar.
        assertEquals(View.GONE, screen.binding.suggestionList.visibility)
        assertNull(screen.findViewById(com.google.android.material.R.id.snackbar_text))
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun searchThatFailsSaysNoResult() {
        val screen = openSatelliteView()
        screen.binding.searchView.setQuery("Eiffel", true)
        screen.awaitSearch()
        // One more idle pass runs work that is still posted after the progress view is hidden,
        // such as showing the snackbar.
        idle()
        assertEquals("No result found",
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
    }

    @Test
    fun voiceSearchWithoutTextSaysNoResultAndCancelDoesNothing() {
        val screen = openSatelliteView()
        screen.binding.btnSpeakNow.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        // A cancelled recognition shows no toast.
        shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertNull(ShadowToast.getTextOfLatestToast())

        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf()))
        assertEquals("No result found", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.binding.suggestionProgress.visibility)
    }
}
