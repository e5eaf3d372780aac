/*
 * Drives LocationPickerActivity under Robolectric, with GeocoderServer answering every geocoding
 * call. Each test grants or withholds location permission and starts the activity. It then feeds
 * it a simulated GPS fix, a speech result or a dialog click and checks the camera, the shown texts
 * or the result intent. Waits on geocoding go through waitFor, which idles the main looper until
 * the condition holds.
 */
package com.android.gpslocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.listeners.AdapterClickListener
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderServer::class])
class LocationPickerTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun device() {
        // Each test starts with one known address; a test that needs no match replaces the list
        // afterwards.
        GeocoderServer.addresses = listOf(Address(Locale.UK).apply {
            thoroughfare = "Baker Street"
            featureName = "221B"
            setAddressLine(0, "221B Baker Street, London")
            latitude = 51.5238
            longitude = -0.1586
        })
    }

    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * setup() takes the activity through creation to resumed and visible before the test touches
     * it.
     */
    private fun start() = Robolectric.buildActivity(LocationPickerActivity::class.java).setup().get()


    @Test
    fun firstFixCentresTheMapAndConfirmReturnsItsAddress() {
        grantLocation()
        val picker = start()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5238
            longitude = -0.1586
        })
        // Idling delivers the simulated fix to the activity, which must then move the camera onto
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val map = picker.googleMap!!
        assertEquals(51.5238, map.cameraPosition.target.latitude, 1e-6)
        // Once the camera stops, the address under the pin shows.
        waitFor { picker.getBinding().tvAddress.text.toString() == "221B Baker Street, London" }

        picker.getBinding().btnZoomIn.performClick()
        // One press of btnZoomIn must leave the zoom at exactly 17.
        assertEquals(17f, map.cameraPosition.zoom)
        picker.getBinding().ivChangeMapType.performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)

        picker.getBinding().btnConfirm.performClick()
        waitFor { picker.isFinishing }
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The returned place name is the thoroughfare, while the address is the first address
        // line.
        assertEquals("Baker Street", result.getStringExtra("placeName"))
        assertEquals("221B Baker Street, London", result.getStringExtra("address"))
        assertEquals(-0.1586, result.getDoubleExtra("longitude", 0.0), 1e-6)
    }

    @Test
    fun aSpokenPlaceIsListedAndPickingItShowsIt() {
        grantLocation()
        val picker = start()
        picker.getBinding().btnSpeak.performClick()
        val speech = shadowOf(picker).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        // Hands the spoken text back as if the recognizer had returned it, so the activity
        // searches for that name through the geocoder.
        shadowOf(picker).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("baker street")))
        val list = picker.getBinding().rvSuggestions
        waitFor { list.visibility == View.VISIBLE }
        // Rows exist only after measure and layout, so without these two calls getChildAt would
        // return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertTrue(shadowOf(list.getChildAt(0)).onClickListener is AdapterClickListener)
        list.getChildAt(0).performClick()
        // A picked suggestion shows the feature name, 221B, unlike confirm, which returns the
        // thoroughfare.
        assertEquals("221B", picker.getBinding().tvPlaceName.text.toString())
        assertEquals(51.5238, picker.googleMap!!.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun withoutPermissionTheDialogAsksAndContinueRequestsIt() {
        val picker = start()
        // Without a granted permission, the start shows a dialog first.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btn_continue)!!.performClick()
        assertTrue(!dialog.isShowing)
        // Continue closes the dialog and starts the runtime request for fine location.
        assertTrue(shadowOf(picker).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun withLocationOffMyLocationOpensTheLocationSettings() {
        grantLocation()
        // GPS is switched off before start, so the activity finds location disabled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val picker = start()
        // Pressing the latest alert's positive button must start the system location settings
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(picker).nextStartedActivity.action)
    }

    @Test
    fun aPointWithoutAddressIsReturnedAsNoAddressFound() {
        // An empty answer produces the fallback texts; a null one would instead make
        // GeocoderServer report the server as unreachable.
        GeocoderServer.addresses = emptyList()
        grantLocation()
        val picker = start()
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 10.0
            longitude = 20.0
        })
        shadowOf(Looper.getMainLooper()).idle()
        picker.getBinding().btnConfirm.performClick()
        waitFor { picker.isFinishing }
        assertEquals("No Name Found", shadowOf(picker).resultIntent.getStringExtra("placeName"))
        assertEquals("No Address Found", shadowOf(picker).resultIntent.getStringExtra("address"))
    }
}
