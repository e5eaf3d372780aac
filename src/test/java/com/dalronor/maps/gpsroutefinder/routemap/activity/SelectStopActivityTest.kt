package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.android.gpslocation.GeocoderServer
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** The stop picker started the way the route editor starts it ("routeId" as a Long). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderServer::class])
class SelectStopActivityTest {
    private val repository: DataRepositry = GlobalContext.get().get()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun s6_pickThisLocationAddsTheStopBeforeTheDestinationAndReturnsOk() {
        val route = RouteModel().apply {
            routeId = 7L
            stopsList.add(PlaceModel(0, "Home", "1 Main St", 1, LatLng(48.1, 11.5), 0))
            stopsList.add(PlaceModel(0, "End", "9 Last St", 3, LatLng(48.3, 11.7), 0))
            repository.routeList[routeId] = this
        }
        val cafe = Address(Locale.US).apply { thoroughfare = "Cafe"; setAddressLine(0, "5 Side St"); latitude = 48.2; longitude = 11.6 }
        GeocoderServer.addresses = listOf(cafe)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectStopActivity::class.java)
            .putExtra("routeId", route.routeId)
        val activity = Robolectric.buildActivity(SelectStopActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.btnPickLocationGoogleMap!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(R.id.tvDefaultStopDuration)!!.performClick()
        val stay = ShadowDialog.getLatestDialog()
        stay.findViewById<EditText>(R.id.etTime)!!.setText("20")
        stay.findViewById<View>(R.id.btnSetTime)!!.performClick()
        sheet.findViewById<View>(R.id.btnDone)!!.performClick()

        assertEquals(listOf("Home", "Cafe", "End"), route.stopsList.map { it.placeName })
        assertEquals(20, route.stopsList[1].stopStayTime)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
