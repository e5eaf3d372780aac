/*
 * Robolectric tests drive SelectStopActivity through panning, voice and typed search, picking a
 * suggestion, the permission and GPS flow, the map controls, and adding the picked place to a
 * stored route. Each screen is started with the extra "routeId" as the Long 7. Geocoder answers
 * are set up front through the GeocoderServer shadow's addresses list. The helpers build and idle
 * the screen, grant location, build US addresses, feed back a voice result, and force the
 * suggestion list to lay out so its rows can be counted or clicked.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.inputmethod.EditorInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.android.gpslocation.GeocoderServer
import com.android.gpslocation.waitFor
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng as MapLatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The stop picker started the way the route editor starts it ("routeId" as a Long). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderServer::class])
class SelectStopActivityTest {
    /**
     * Taken from Koin's global context; s6 stores its RouteModel in routeList under id 7 and
     * asserts on that same object afterwards.
     */
    private val repository: DataRepositry = GlobalContext.get().get()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun address(name: String, line: String, lat: Double, lng: Double) =
        Address(Locale.US).apply { thoroughfare = name; featureName = name; setAddressLine(0, line); latitude = lat; longitude = lng }

    /**
     * Grants fine and coarse location on the application's shadow; s4 skips it so that the
     * permission dialog shows at start.
     */
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs posted start-up work before a test reads views or the map.
     */
    private fun start(): SelectStopActivity {
        val intent = Intent(app, SelectStopActivity::class.java).putExtra("routeId", 7L)
        return Robolectric.buildActivity(SelectStopActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * A RecyclerView builds no rows until measured and laid out; a 1000 by 1000 layout gives it
     * room, so childCount equals the bound rows (2 in s2, 1 in s3) and getChildAt(0) is a
     * clickable row in s7.
     */
    private fun showList(activity: SelectStopActivity) = activity.binding.rvSuggestion.apply {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
    }


    /**
     * The route starts as Home then End; after picking the geocoded Cafe, setting a 20 stay time
     * and tapping Done, the new stop must sit between them and the screen must finish with
     * RESULT_OK.
     */
    @Test
    fun s6_pickThisLocationAddsTheStopBeforeTheDestinationAndReturnsOk() {
        val route = RouteModel().apply {
            routeId = 7L
            stopsList.add(PlaceModel(0, "Home", "1 Main St", 1, LatLng(48.1, 11.5), 0))
            stopsList.add(PlaceModel(0, "End", "9 Last St", 3, LatLng(48.3, 11.7), 0))
            repository.routeList[routeId] = this
        }
        // Only thoroughfare carries "Cafe" here, with no featureName, so the expected placeName
        // can only come from the thoroughfare.
        val cafe = Address(Locale.US).apply { thoroughfare = "Cafe"; setAddressLine(0, "5 Side St"); latitude = 48.2; longitude = 11.6 }
        GeocoderServer.addresses = listOf(cafe)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectStopActivity::class.java)
            .putExtra("routeId", route.routeId)
        val activity = Robolectric.buildActivity(SelectStopActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.btnPickLocationGoogleMap!!.performClick()
        // The sheet is awaited through waitFor before the cast below, which would throw if the
        // latest dialog were some other kind.
        waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.tvDefaultStopDuration)!!.performClick()
        // Tapping the default stop duration opens a second dialog, which becomes the latest one;
        // sheet still refers to the bottom sheet, so Done is tapped there after the time is set.
        val stay = ShadowDialog.getLatestDialog()
        stay.findViewById<EditText>(R.id.etTime)!!.setText("20")
        stay.findViewById<View>(R.id.btnSetTime)!!.performClick()
        sheet.findViewById<View>(R.id.btnDone)!!.performClick()

        assertEquals(listOf("Home", "Cafe", "End"), route.stopsList.map { it.placeName })
        assertEquals(20, route.stopsList[1].stopStayTime)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /**
     * After the camera moves to 40, -3, the address line, the name and selectedLocation must all
     * follow the map centre; the 1e-6 tolerance absorbs double rounding.
     */
    @Test
    fun s1_panningShowsTheAddressAtTheMapCentre() {
        grantLocation()
        GeocoderServer.addresses = listOf(address("Elm Road", "3 Elm Road", 40.0, -3.0))
        val activity = start()
        activity.googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(MapLatLng(40.0, -3.0)))
        waitFor { activity.binding.tvPlaceAdress.text.toString() == "3 Elm Road" }
        assertEquals("3 Elm Road", activity.binding.tvPlaceAdress.text.toString())
        assertEquals("Elm Road", activity.binding.tvPlaceName.text.toString())
        assertEquals(40.0, activity.selectedLocation!!.latitude, 1e-6)
        assertEquals(-3.0, activity.selectedLocation!!.longitude, 1e-6)
    }

    /**
     * Taps btnSpeak, checks that a speech-recognition activity was started for result, and answers
     * it with RESULT_OK and a one-item EXTRA_RESULTS list holding words.
     */
    private fun speak(activity: SelectStopActivity, words: String) {
        activity.binding.btnSpeak.performClick()
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words)))
    }

    /**
     * With two matches the camera lands on the first (Oak Lane, latitude 41.0) and the list holds
     * both in order; with none the list hides and a toast says "No Address Found".
     */
    @Test
    fun s2_voiceSearchMovesThePinToTheFirstMatchAndListsAll_noneToasts() {
        grantLocation()
        GeocoderServer.addresses = listOf(address("Oak Lane", "1 Oak Lane", 41.0, 2.0), address("Oak Hill", "2 Oak Hill", 42.0, 3.0))
        val activity = start()
        speak(activity, "oak")
        waitFor { activity.binding.rvSuggestion.visibility == View.VISIBLE }
        assertEquals(41.0, activity.googleMap!!.cameraPosition.target.latitude, 1e-6)
        assertEquals(listOf("Oak Lane", "Oak Hill"), activity.suggestionAdapter!!.places!!.map { it.placeName })
        assertEquals(2, showList(activity).childCount)

        GeocoderServer.addresses = emptyList()
        speak(activity, "nowhere")
        waitFor { activity.binding.rvSuggestion.visibility == View.GONE }
        assertEquals("No Address Found", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Cancelling the search field hides searchResults, as s3 shows; isShown is true only when
     * every ancestor is visible too, so this fails if voice results stay inside that hidden
     * container.
     */
    @Test
    fun s2_voiceResultsShowAfterTheSearchFieldWasClosed() {
        grantLocation()
        GeocoderServer.addresses = listOf(address("Oak Lane", "1 Oak Lane", 41.0, 2.0))
        val activity = start()
        activity.binding.btnSearch.performClick()
        activity.binding.ivSearchCancel.performClick()
        speak(activity, "oak")
        waitFor { activity.suggestionAdapter != null }
        assertTrue(activity.binding.rvSuggestion.isShown)
    }

    /**
     * The search button swaps the map and location controls for the search controls; the
     * keyboard's search action lists one row for the one geocoded place, and cancelling clears the
     * text and restores the map mode.
     */
    @Test
    fun s3_typedSearchListsPlaces_focusSwitchesModes_clearGoesBackToTheMap() {
        grantLocation()
        GeocoderServer.addresses = listOf(address("Pine Way", "4 Pine Way", 43.0, 4.0))
        val activity = start()
        val b = activity.binding
        b.btnSearch.performClick()
        assertEquals(View.VISIBLE, b.searchControls.visibility)
        assertEquals(View.GONE, b.mapControls.visibility)
        assertEquals(View.GONE, b.locationControls.visibility)
        b.etSearch.setText("pine")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { b.rvSuggestion.visibility == View.VISIBLE }
        assertEquals(1, showList(activity).childCount)

        b.ivSearchCancel.performClick()
        assertEquals("", b.etSearch.text.toString())
        assertEquals(View.GONE, b.searchControls.visibility)
        assertEquals(View.GONE, b.searchResults.visibility)
        assertEquals(View.VISIBLE, b.mapControls.visibility)
        assertEquals(View.VISIBLE, b.locationControls.visibility)
    }

    /**
     * With no permission granted, start shows permissionDialog; "not now" hides it and
     * ivGetlocation brings the same dialog back. With GPS off, a cancelled settings answer must
     * not ask again, while an OK answer with GPS on lets the fix at 44, 5 be centred at zoom 16.
     */
    @Test
    fun s4_myLocationAsksPermissionThenGpsThenCentresOnTheFix() {
        val activity = start()
        val dialog = activity.permissionDialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_notnow)!!.performClick()
        assertFalse(dialog.isShowing)

        activity.binding.ivGetlocation!!.performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_continue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.ACCESS_FINE_LOCATION))

        grantLocation()
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        activity.binding.ivGetlocation!!.performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        // nextStartedActivityForResult may be null here, hence the safe calls; the check only
        // requires that cancelling did not reopen the settings screen.
        assertNotEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivityForResult?.intent?.action)

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.0; longitude = 5.0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(44.0, activity.googleMap!!.cameraPosition.target.latitude, 1e-6)
        assertEquals(16f, activity.googleMap!!.cameraPosition.zoom)
    }

    /**
     * Four taps on the map type button must give satellite, normal, normal, satellite in that
     * order; each zoom button moves the zoom by exactly one step, and exit finishes the screen.
     */
    @Test
    fun s5_mapTypeCyclesZoomStepsAndExitCloses() {
        grantLocation()
        val activity = start()
        val map = activity.googleMap!!
        val types = (1..4).map { activity.binding.ivChangeMapType.performClick(); map.mapType }
        assertEquals(listOf(GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_NORMAL,
            GoogleMap.MAP_TYPE_SATELLITE), types)
        val zoom = map.cameraPosition.zoom
        activity.binding.btnZoomIn!!.performClick()
        assertEquals(zoom + 1, map.cameraPosition.zoom)
        activity.binding.btnZoomOut!!.performClick()
        assertEquals(zoom, map.cameraPosition.zoom)
        activity.binding.btnExit.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * After a voice search lists Ash Street, the camera is moved to 0, 0 so that the later
     * latitude 45.0 proves the tap on the row moved it, not the search.
     */
    @Test
    fun s7_pickingASuggestionShowsItAndMovesThePin() {
        grantLocation()
        GeocoderServer.addresses = listOf(address("Ash Street", "5 Ash Street", 45.0, 6.0))
        val activity = start()
        speak(activity, "ash")
        waitFor { activity.binding.rvSuggestion.visibility == View.VISIBLE }
        activity.googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(MapLatLng(0.0, 0.0)))
        showList(activity).getChildAt(0).performClick()
        assertEquals(View.GONE, activity.binding.rvSuggestion.visibility)
        assertEquals("5 Ash Street", activity.binding.tvPlaceAdress.text.toString())
        assertEquals(45.0, activity.googleMap!!.cameraPosition.target.latitude, 1e-6)
        assertEquals(6.0, activity.selectedLocation!!.longitude, 1e-6)
    }
}
