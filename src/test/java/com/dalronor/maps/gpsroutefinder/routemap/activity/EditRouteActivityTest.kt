package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** E1-E3: the route editor started the way the map screen starts it ("routeId" as a Long). */
@RunWith(RobolectricTestRunner::class)
class EditRouteActivityTest {
    private val repository: DataRepositry = GlobalContext.get().get()

    private fun route(vararg stops: PlaceModel) = RouteModel().apply {
        routeId = 42L
        routeName = "Trip"
        stopsList.addAll(stops)
        repository.routeList[routeId] = this
    }

    private fun place(name: String, type: Int) = PlaceModel(0, name, "$name street", type, LatLng(48.1, 11.5), 0)

    private fun start(route: RouteModel): EditRouteActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditRouteActivity::class.java)
        intent.putExtra("routeId", route.routeId)
        return Robolectric.buildActivity(EditRouteActivity::class.java, intent).setup().get()
    }

    private fun names(activity: EditRouteActivity): List<String> {
        val list = activity.binding.rvStops
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPlaceName)!!.text.toString() }
    }

    @Test
    fun e1_stopsListedThenClearedAfterConfirmingThenLeave() {
        val route = route(place("Home", 1), place("Shop", 2), place("Park", 2), place("End", 3))
        val activity = start(route)
        assertEquals(listOf("Home", "Shop", "Park", "End"), names(activity))

        activity.binding.clearStopsButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()
        assertEquals(listOf("Home", "End"), route.stopsList.map { it.placeName })
        assertEquals(View.VISIBLE, activity.binding.emptyStopsLayout.visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        activity.binding.btnBack.performClick()
        assertEquals(false, repository.optimizeButtonVisible.value)
        assertTrue(activity.isFinishing)
    }
}
