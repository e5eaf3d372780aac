/*
 * Robolectric tests of the route list on the route planner's second page. Routes are written
 * straight into the repository found in the Koin global context, and only then is the planner
 * built and paged to the list, because openList waits for exactly the stored number of rows. Rows
 * are read by laying out the recycler view by hand. Every overflow action goes through menu(),
 * which clicks a row's overflow icon and fires the item listener of the latest popup menu
 * directly.
 */
package com.dalronor.maps.gpsroutefinder.routemap.planner

import com.android.gpslocation.waitFor
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.RoutePlannerActivity
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.models.Leg
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The route list page of the route planner (L1-L5). */
@RunWith(RobolectricTestRunner::class)
class RouteListPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Taken from Koin's global context, so the tests write through whichever repository instance
     * is registered there.
     */
    private val repository: DataRepositry = GlobalContext.get().get()


    /**
     * Creates a route under the given name, adds the stops to it, saves it with updateRoute, and
     * returns the route that the update callback hands back.
     */
    private fun storeRoute(name: String, vararg stops: PlaceModel): RouteModel {
        var stored: RouteModel? = null
        repository.createNewRoute({ route ->
            route.stopsList.addAll(stops)
            repository.updateRoute(route) { stored = it }
        }, name)
        // The stops are only stored once the nested callbacks have run, so the test waits on the
        // update callback before it returns.
        waitFor { stored != null }
        return stored!!
    }

    /** The planner swiped to its second page, once it lists the stored routes. */
    private fun openList(count: Int): RouteListFragment {
        // setup() drives the activity through create, start and resume, so its pager and fragments
        // exist.
        val planner = Robolectric.buildActivity(RoutePlannerActivity::class.java).setup().get()
        // Item 1 is the second page, the one that holds the route list.
        planner.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerMain)!!.currentItem = 1
        // The pager may add the list fragment only after the page change, so the lookup waits
        // until it is attached.
        waitFor { planner.supportFragmentManager.fragments.any { it is RouteListFragment } }
        val list = planner.supportFragmentManager.fragments.first { it is RouteListFragment } as RouteListFragment
        // Waiting for the expected count keeps the assertions from running against a list that is
        // still loading.
        waitFor { names(list).size == count }
        return list
    }

    private fun rows(list: RouteListFragment): List<View> {
        val view = list.binding().recyclerView
        // measure(0, 0) passes unspecified specs, and the fixed 1000 by 2000 layout gives the rows
        // a size, so the recycler view attaches child views that can then be read.
        view.measure(0, 0); view.layout(0, 0, 1000, 2000)
        // Only attached children are returned: rows that don't fit in the laid-out area are not
        // part of the result.
        return (0 until view.childCount).map { view.getChildAt(it) }
    }

    /**
     * Row names in display order, read from each row's tvName view.
     */
    private fun names(list: RouteListFragment) = rows(list).map { it.findViewById<TextView>(R.id.tvName)!!.text.toString() }

    private fun menu(list: RouteListFragment, position: Int, item: Int) {
        rows(list)[position].findViewById<View>(R.id.ivOverFlowMenu)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun l1_l2_routesAreListedAndANamedRouteIsCreated() {
        storeRoute("Trip"); storeRoute("Tour")
        val list = openList(2)
        // Routes are listed in the order they were stored, and the loading view is gone once rows
        // are shown.
        assertEquals(listOf("Trip", "Tour"), names(list))
        assertEquals(View.GONE, list.binding().loadingView.visibility)
        list.binding().btnAddNewRoute.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etRenameRoute)!!.setText("Errands")
        dialog.findViewById<Button>(R.id.btnSave)!!.performClick()
        waitFor { names(list).size == 3 }
        // The route made through the dialog is appended after the two stored ones, as the third
        // row.
        assertEquals("Errands", names(list)[2])
    }

    @Test
    fun l3_deleteOnlyAfterConfirming() {
        storeRoute("Trip"); storeRoute("Tour")
        val list = openList(2)
        menu(list, 0, R.id.action_delete_route)
        // Cancelling the confirmation leaves both routes in place; only the Delete button removes
        // the first route.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnCancel)!!.performClick()
        assertEquals(listOf("Trip", "Tour"), names(list))
        menu(list, 0, R.id.action_delete_route)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnDelete)!!.performClick()
        waitFor { names(list) == listOf("Tour") }
    }

    @Test
    fun l4_renameRefusesAnEmptyName() {
        val route = storeRoute("Trip")
        val list = openList(1)
        menu(list, 0, R.id.action_rename_route)
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.etRenameRoute)!!
        dialog.findViewById<Button>(R.id.btnSave)!!.performClick()
        // Saving an empty name puts the route_name string on the input as its error and leaves the
        // stored route's name unchanged.
        assertEquals(app.getString(R.string.route_name), input.error)
        assertEquals("Trip", route.routeName)
        input.setText("Weekend")
        dialog.findViewById<Button>(R.id.btnSave)!!.performClick()
        waitFor { names(list) == listOf("Weekend") }
    }

    @Test
    fun l5_shareIsRefusedWithoutStopsOrADrawnRouteAndSendsADrawnOne() {
        // "Empty" has no stops, and "Trip" has a stop without a leg, which the share action treats
        // as a route not yet drawn.
        storeRoute("Empty"); storeRoute("Trip", PlaceModel(0, "Home", "1 Main St", 1, LatLng(48.1, 11.5), 2))
        // Setting a leg on the first stop is what makes "Tour" count as drawn for sharing.
        val drawn = PlaceModel(0, "Home", "1 Main St", 1, LatLng(48.1, 11.5), 2).apply { leg = Leg() }
        storeRoute("Tour", drawn, PlaceModel(0, "Shop", "2 High St", 2, LatLng(48.2, 11.6), 2))
        val list = openList(3)
        menu(list, 0, R.id.action_share_route)
        assertEquals(app.getString(R.string.no_stop_found_in_route_add_stop), ShadowToast.getTextOfLatestToast())
        menu(list, 1, R.id.action_share_route)
        assertEquals(app.getString(R.string.first_draw_route_then_share), ShadowToast.getTextOfLatestToast())

        menu(list, 2, R.id.action_share_route)
        val chooser = shadowOf(list.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload takes the expected class, here the wrapped send
        // intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the route name, then one "name, address" line per stop, joined with
        // newlines.
        assertEquals("Tour\nHome, 1 Main St\nShop, 2 High St", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
