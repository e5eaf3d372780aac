/*
 * Exercises the repository's route storage: a route is created, given two stops and a stay time,
 * saved, read back from the local database and then deleted. Each asynchronous call goes through
 * awaitCallback, which also asserts that the callback arrives on the main thread.
 */
package app.route.tasks

import android.os.Looper
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** L6: the repository from the app's Koin graph stores in Room off the main thread, reports on it. */
@RunWith(RobolectricTestRunner::class)
class RouteTasksTest {
    /**
     * Resolved from the Koin graph the app has already started, so the test uses the app's own
     * repository wiring.
     */
    private val repository: DataRepositry = GlobalContext.get().get()

    /** Runs the main looper until the repository calls back; fails if it calls back off it. */
    private fun <T> awaitCallback(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { value ->
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            result = value
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 seconds and idles the main looper so that posted
        // callbacks run. If no callback arrives, result stays null and the !! below fails the
        // test.
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun routeWithStopsIsSavedAndLoadedBack() {
        val route = awaitCallback<RouteModel> { repository.createNewRoute(it, "Trip") }
        assertNotEquals(0L, route.routeId)
        route.stopsList.add(PlaceModel(0, "Home", "1 Main St", 1, LatLng(48.1, 11.5), 2))
        route.stopsList.add(PlaceModel(0, "Shop", "2 High St", 2, LatLng(48.2, 11.6), 2))
        route.stopsList[1].stopStayTime = 15
        awaitCallback<RouteModel> { repository.updateRoute(route, it) }

        val routes = awaitCallback<List<RouteModel>> { repository.getAllRoutesFromLocalDB(it) }
        // single() also fails when other routes are stored, so this needs an empty store at the
        // start.
        val stored = routes.single()
        assertEquals("Trip", stored.routeName)
        assertEquals(listOf("Home", "Shop"), stored.stopsList.map { it.placeName })
        assertEquals(48.2, stored.stopsList[1].placeLatLng.latitude, 0.0)
        assertEquals(15, stored.stopsList[1].stopStayTime)

        repository.deleteRoute(route.routeId)
        // deleteRoute takes no callback, so this read relies on the delete already being applied.
        assertEquals(0, awaitCallback<List<RouteModel>> { repository.getAllRoutesFromLocalDB(it) }.size)
    }
}
