/*
 * Exercises the route planner's map page against the app's real repository, which is taken from
 * Koin, with location granted and the tutorial marked as shown. storeRoute saves routes through
 * the repository. openPlanner then taps the planner tile, starts RoutePlannerActivity from that
 * intent, and waits until the MapFragment has its map and the repository has a selected route.
 * Helpers reach the stop rows, the pager's route list page, popup menus and dialogs, and read
 * results either from the selected route in memory or from the database through storedStops. Place
 * types 1, 2 and 3 serve as start, stop and destination. Statuses 1, 2 and 4 read as done, pending
 * and current, as m8 shows.
 */
package com.dalronor.maps.gpsroutefinder.routemap.planner

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.android.gpslocation.GeocoderServer
import com.android.gpslocation.declared
import com.android.gpslocation.waitFor
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.PaywallUi
import com.dalronor.maps.gpsroutefinder.routemap.activity.RoutePlannerActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.TutorialActivity
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragmentEventListener
import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.TimelineView
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.location.Address
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Locale

/** The map page of the route planner (M1-M11), opened from its home tile. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderServer::class])
class MapPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The DataRepositry registered in Koin; tests read its selectedRoute and routeList directly.
     */
    private val repository: DataRepositry = GlobalContext.get().get()

    @Before
    fun device() {
        // Without this flag the home screen would start the tutorial instead of the tapped tile's
        // screen.
        TinyDB.getInstance(app).putBoolean(TutorialActivity.TUTORIAL_SHOWN, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Lookups are expected to return this thoroughfare, which becomes the name of a stop added
        // by long press.
        GeocoderServer.addresses = listOf(Address(Locale.UK).apply {
            thoroughfare = "Baker Street"
            setAddressLine(0, "221B Baker Street, London")
        })
    }

    @After
    fun releaseSettings() = TinyDB.getInstance(app).release()


    /**
     * Every place sits at 48.1, 11.5, which m7 expects back in the navigation URI; status defaults
     * to 2, the pending state.
     */
    private fun place(name: String, type: Int, status: Int = 2) = PlaceModel(0, name, "$name street", type, LatLng(48.1, 11.5), status)

    /**
     * Names run from S0 upward, all of type 2; for example, stops(3) gives S0, S1 and S2.
     */
    private fun stops(count: Int) = Array(count) { place("S$it", 2) }

    /** Stores a route as the app would, before the planner opens. */
    private fun storeRoute(vararg stops: PlaceModel): RouteModel {
        // The repository answers through callbacks, so the saved route is captured in a local and
        // waited for before it is returned.
        var stored: RouteModel? = null
        repository.createNewRoute({ route ->
            route.stopsList.addAll(stops)
            // Stops are added to the freshly created route, which is then saved; only the route
            // handed back by that save is returned.
            repository.updateRoute(route) { stored = it }
        }, "Trip")
        waitFor { stored != null }
        return stored!!
    }

    /** Opens the planner from the home tile; returns its map page once the routes are loaded. */
    private fun openPlanner(): MapFragment {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tiles = home.binding.recyclerView
        // The home screen is not made visible here, so the grid is measured and laid out by hand
        // to create its tile views.
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 2000)
        (0 until tiles.childCount).map { tiles.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView).text == app.getString(R.string.route_planner) }
            .let { declared(it::performClick) }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(RoutePlannerActivity::class.java.name, intent.component!!.className)
        val planner = Robolectric.buildActivity(RoutePlannerActivity::class.java, intent).setup().get()
        // The pager adds the map page after setup, so the helper waits first for the fragment and
        // then for the map and the loaded selected route.
        waitFor { planner.supportFragmentManager.fragments.any { it is MapFragment } }
        val map = planner.supportFragmentManager.fragments.first { it is MapFragment } as MapFragment
        waitFor { map.googleMap != null && repository.selectedRoute != null }
        return map
    }

    private fun rows(map: MapFragment): List<View> {
        val list = map.fragmentBinding().rvStops
        // A 1000 by 4000 box lets the stop list create its rows; rows(map)[n] is then child view
        // n.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun pager(map: MapFragment) = map.requireActivity().findViewById<ViewPager2>(R.id.viewPagerMain)!!

    private fun longPress(map: MapFragment, lat: Double, lng: Double) {
        // The long press carries no coordinates of its own; m3 expects the new stop at the camera
        // target, for example 51.52.
        map.googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(com.google.android.gms.maps.model.LatLng(lat, lng), 12f))
        // single() expects exactly one child fragment, the map view, and that fragment's view
        // receives the long click.
        map.childFragmentManager.fragments.single().requireView().performLongClick()
    }

    /** The planner swiped to its route list page, once that lists [count] routes. */
    private fun routeList(map: MapFragment, count: Int): RouteListFragment {
        // Page 1 is the route list; waiting on itemCount makes sure the expected number of routes
        // has loaded.
        pager(map).currentItem = 1
        waitFor { map.parentFragmentManager.fragments.any { it is RouteListFragment } }
        val list = map.parentFragmentManager.fragments.first { it is RouteListFragment } as RouteListFragment
        waitFor { list.routesAdapter.itemCount == count }
        return list
    }

    /** Picks [item] in the menu of route [position] on the list page. */
    private fun routeMenu(list: RouteListFragment, position: Int, item: Int) {
        val routes = list.binding().recyclerView
        routes.measure(0, 0); routes.layout(0, 0, 1000, 2000)
        routes.getChildAt(position).findViewById<View>(R.id.ivOverFlowMenu)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is never really shown, so its click listener is called directly with the
        // chosen item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** Renames the first route on the list page to [name] through its menu and dialog. */
    private fun rename(list: RouteListFragment, name: String) {
        routeMenu(list, 0, R.id.action_rename_route)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etRenameRoute)!!.setText(name)
        dialog.findViewById<Button>(R.id.btnSave)!!.performClick()
    }

    /** The stop names of the one route that Room holds. */
    private fun storedStops(): List<String> {
        var stored: List<RouteModel>? = null
        repository.getAllRoutesFromLocalDB { stored = it }
        waitFor { stored != null }
        // single() fails unless the database holds exactly one route, so this helper suits only
        // one-route tests.
        return stored!!.single().stopsList.map { it.placeName }
    }

    /** M9 and M6: the stop's popup menu, then its Edit item opens the stop sheet. */
    private fun editStop(map: MapFragment, position: Int): View {
        rows(map)[position].findViewById<View>(R.id.btnPopUpMenu)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Edit opens a dialog whose bsInternal view is the stop sheet that the caller works on.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_edit_stop))
        return ShadowDialog.getLatestDialog().findViewById(R.id.bsInternal)!!
    }

    @Test
    fun m2_withNoRoutesOneIsCreatedRememberedAndOpenedInTheEditor() {
        val map = openPlanner()
        val now = Calendar.getInstance()
        val route = repository.selectedRoute!!
        // The default name joins day, month and year with dots; Calendar.MONTH counts from 0,
        // hence the +1.
        assertEquals("My Route ${now.get(Calendar.DAY_OF_MONTH)}.${now.get(Calendar.MONTH) + 1}.${now.get(Calendar.YEAR)}", route.routeName)
        // The new route's id is stored under route_id in preferences; -1 would mean nothing was
        // stored.
        assertEquals(route.routeId.toInt(), TinyDB.getInstance(app).preferences.getInt("route_id", -1))
        val editor = shadowOf(map.requireActivity()).nextStartedActivity
        assertEquals(EditRouteActivity::class.java.name, editor.component!!.className)
        // A non-null resolveActivity shows that the editor activity is declared in the manifest,
        // not only named in the intent.
        assertNotNull(app.packageManager.resolveActivity(editor, 0))
        assertEquals(route.routeId, editor.getLongExtra("routeId", 0))
    }

    @Test
    fun m1_m2_storedRouteIsShownAndTheFixCentresTheMapAndIsStored() {
        storeRoute(place("Home", 1), place("Shop", 2))
        val map = openPlanner()
        assertEquals("Trip", map.fragmentBinding().tvRouteName.text.toString())
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12 })
        shadowOf(Looper.getMainLooper()).idle()
        val camera = map.googleMap!!.cameraPosition
        assertEquals(51.5, camera.target.latitude, 1e-6)
        // The position centres the camera at zoom 16 and replaces the LatLng held in Koin, which
        // is read back here.
        assertEquals(16f, camera.zoom)
        assertEquals(-0.12, GlobalContext.get().get<LatLng>().longitude, 1e-6)
        assertEquals(listOf("Home", "Shop"), rows(map).map { it.findViewById<TextView>(R.id.tvPlaceName)!!.text.toString() })
    }

    @Test
    fun m3_longPressAddsTheAddressedStopBeforeTheDestination() {
        storeRoute(place("Home", 1), place("End", 3))
        val map = openPlanner()
        longPress(map, 51.52, -0.15)
        val stops = repository.selectedRoute!!.stopsList
        waitFor { stops.size == 3 }
        // The new stop goes in front of the destination, so End stays last; it takes the
        // thoroughfare as its name and type 2.
        assertEquals(listOf("Home", "Baker Street", "End"), stops.map { it.placeName })
        assertEquals(51.52, stops[1].placeLatLng.latitude, 1e-6)
        assertEquals(2, stops[1].placeType)

        // With a null address list, the stop falls back to the no_address_name_found string, which
        // is checked in the database.
        GeocoderServer.addresses = null
        longPress(map, 51.53, -0.16)
        waitFor { app.getString(R.string.no_address_name_found) in storedStops() }
        GeocoderServer.addresses = emptyList()
    }

    @Test
    fun m3_theStopLimitIs25Or27WithStartAndDestination() {
        // Twenty-five stops without a start or destination already fill the limit, so a long press
        // shows the limit dialog and adds nothing.
        storeRoute(*stops(25))
        val map = openPlanner()
        longPress(map, 51.52, -0.15)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btnUnderstand)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(25, repository.selectedRoute!!.stopsList.size)

        val route = repository.selectedRoute!!
        // With start and destination, 27 entries is still at the limit, so the next press is
        // refused again.
        route.stopsList.add(0, place("Home", 1))
        route.stopsList.add(place("End", 3))
        longPress(map, 51.52, -0.15)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(27, route.stopsList.size)

        // Removing a middle stop frees one place; the press then adds the stop ahead of End, which
        // brings the list back to 27.
        route.stopsList.removeAt(1)
        longPress(map, 51.52, -0.15)
        waitFor { route.stopsList.size == 27 }
        assertEquals("End", route.stopsList.last().placeName)
    }

    @Test
    fun m3_l4_renameOnTheListKeepsTheStopsAddedOnTheMap() {
        storeRoute(place("Home", 1))
        val map = openPlanner()
        // The list page is created first and the map page shown again, so the later rename works
        // on a route the map has already changed.
        val list = routeList(map, 1)
        pager(map).currentItem = 0
        longPress(map, 51.52, -0.15)
        waitFor { rows(map).size == 2 }
        rename(list, "Weekend")
        waitFor { map.fragmentBinding().tvRouteName.text.toString() == "Weekend" }
        assertEquals(2, rows(map).size)
        // The rename must save the route together with the map's added stop; both names are read
        // back from the database.
        assertEquals(listOf("Home", "Baker Street"), storedStops())
    }

    @Test
    fun m3_l4_theHomeScreensLateRefreshKeepsTheRouteTheMapEdits() {
        val map = openPlanner()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        var refreshed = false
        // This extra reload runs after the planner has opened; the stop added afterwards must
        // survive both the reload and the rename.
        repository.getAllRoutesFromLocalDB { refreshed = true }
        waitFor { refreshed }
        longPress(map, 51.52, -0.15)
        waitFor { rows(map).size == 1 }
        rename(routeList(map, 1), "Weekend")
        pager(map).currentItem = 0
        waitFor { map.fragmentBinding().tvRouteName.text.toString() == "Weekend" }
        assertEquals(1, rows(map).size)
        // With nothing stored, the planner created an empty route, so Baker Street is its only
        // stop.
        assertEquals(listOf("Baker Street"), storedStops())
    }

    @Test
    fun m4_deletingTheRouteAfterConfirmingShowsTheRouteList() {
        val route = storeRoute(place("Home", 1))
        val map = openPlanner()
        // The delete item is handed straight to the fragment's menu listener. Confirming clears
        // the selected route, drops it from routeList and moves the pager to the list page.
        MapFragmentEventListener(map).onMenuItemClick(RoboMenuItem(R.id.action_delete_route))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnDelete)!!.performClick()
        assertNull(repository.selectedRoute)
        assertFalse(repository.routeList.containsKey(route.routeId))
        assertEquals(1, pager(map).currentItem)
        assertEquals(View.VISIBLE, map.fragmentBinding().emptyRouteContainer.visibility)
    }

    @Test
    fun m5_stopsShowNumbersTheirStatusAndTheStartIcon() {
        // Home is done (1), A is current (4) and B is pending; B is then marked ASAP, and
        // initScreenContents redraws the rows.
        storeRoute(place("Home", 1, 1), place("A", 2, 4), place("B", 2), place("End", 3))
        val map = openPlanner()
        repository.selectedRoute!!.stopsList[2].setASAP(true)
        map.initScreenContents()
        val rows = rows(map)
        val numbers = rows.map { it.findViewById<TimelineView>(R.id.timeLineView)!!.getText() }
        // The start and destination rows carry no number; the stops between them count from 1, so
        // A is 1 and B is 2.
        assertEquals(listOf("", "1", "2", ""), numbers)
        // Current stop A shows its start button, ASAP stop B hides Done, and the start row has no
        // stop menu but does show a time.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.btnStartDirection)!!.visibility)
        assertEquals(View.GONE, rows[2].findViewById<View>(R.id.btnDoneDirection)!!.visibility)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.btnPopUpMenu)!!.visibility)
        assertTrue(rows[0].findViewById<TextView>(R.id.tvTime)!!.text.isNotEmpty())
    }

    @Test
    fun m5_aRowBoundAgainOnItsOwnKeepsItsNumberAndTime() {
        // stopDuration is private, so reflection sets it to 600 on both stops before they are
        // stored.
        val duration = PlaceModel::class.java.getDeclaredField("stopDuration").apply { isAccessible = true }
        storeRoute(*stops(2).onEach { duration.set(it, 600L) }, place("End", 3))
        val map = openPlanner()
        val shown = { rows(map).map { it.findViewById<TimelineView>(R.id.timeLineView)!!.getText() + " " + it.findViewById<TextView>(R.id.tvTime)!!.text } }
        val first = shown()
        // With no item animator, row 1 is rebound in place; it must keep the same text, "2" for S1
        // after S0's "1".
        map.fragmentBinding().rvStops.apply { itemAnimator = null }.adapter!!.notifyItemChanged(1)
        assertEquals(first, shown())
        assertEquals("2", first[1].substringBefore(" "))
    }

    @Test
    fun m6_m9_theStopSheetEditsAsapStayTimeNotesAndSaves() {
        storeRoute(place("Home", 1), place("Shop", 2))
        val map = openPlanner()
        // Row 1 is Shop; row 0 is the start row, whose stop menu is hidden.
        val sheet = editStop(map, 1)
        val shop = repository.selectedRoute!!.stopsList[1]
        sheet.findViewById<Button>(R.id.btnASAP)!!.performClick()
        assertTrue(shop.isASAP)

        sheet.findViewById<View>(R.id.tvDefaultStopDuration)!!.performClick()
        val stay = ShadowDialog.getLatestDialog()
        val time = stay.findViewById<EditText>(R.id.etTime)!!
        stay.findViewById<Button>(R.id.btnSetTime)!!.performClick()
        // An empty time puts an error on the field, 61 is refused with a toast because the stay
        // must be 1 to 60 minutes, and 30 is stored and closes the dialog.
        assertEquals(app.getString(R.string.enter_time), time.error)
        time.setText("61")
        stay.findViewById<Button>(R.id.btnSetTime)!!.performClick()
        assertEquals(app.getString(R.string.minutes_mustbe_between_1_to_60), ShadowToast.getTextOfLatestToast())
        time.setText("30")
        stay.findViewById<Button>(R.id.btnSetTime)!!.performClick()
        assertEquals(30, shop.stopStayTime)
        assertFalse(stay.isShowing)

        sheet.findViewById<EditText>(R.id.etAddNotes)!!.setText("Ring twice")
        // Notes typed into the sheet reach the stop only when Done is pressed.
        sheet.findViewById<Button>(R.id.btnDone)!!.performClick()
        assertEquals("Ring twice", shop.stopNotes)
    }

    @Test
    fun m6_cancellingTheStayTimeResetsItAndDeleteRemovesTheStop() {
        storeRoute(place("Home", 1), place("Shop", 2))
        val map = openPlanner()
        val sheet = editStop(map, 1)
        sheet.findViewById<View>(R.id.tvDefaultStopDuration)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnCancel)!!.performClick()
        // After Cancel, the sheet shows a stay of 1 minute.
        assertEquals("1 " + app.getString(R.string.minutes), sheet.findViewById<TextView>(R.id.tvDefaultStopDuration)!!.text.toString())

        sheet.findViewById<View>(R.id.btnDeleteStop)!!.performClick()
        assertEquals(listOf("Home"), repository.selectedRoute!!.stopsList.map { it.placeName })
    }

    /**
     * Returns null when the press starts no activity, which is how the paywall cases are told
     * apart.
     */
    private fun start(map: MapFragment, position: Int): Intent? {
        rows(map)[position].findViewById<Button>(R.id.btnStartDirection)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(map.requireActivity()).nextStartedActivity
    }

    @Test
    fun m7_freeUsersStartRoutesOfUpTo10StopsThenTheSheetOffersThePaywall() {
        storeRoute(place("Home", 1), *stops(10))
        val map = openPlanner()
        // For a free user, Home plus 10 stops still starts navigation; the URI carries the stop's
        // 48.1,11.5 and no mode.
        assertEquals("google.navigation:q=48.1,11.5", start(map, 1)!!.data.toString())

        repository.selectedRoute!!.stopsList.add(place("S10", 2))
        // An eleventh stop blocks the start and expands the subscription sheet instead; its button
        // opens the paywall.
        assertNull(start(map, 1))
        val sheet = map.fragmentBinding().subscriptionSheet
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.rootView).state)
        assertEquals(app.getString(R.string.subscribe_to_create_routes_with_more_than_10_stops), sheet.textView.text.toString())
        declared(sheet.button::performClick)
        assertEquals(PaywallUi::class.java.name, shadowOf(map.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun m7_l3_afterAnotherRouteIsDeletedOnTheListTheShownLongRouteStillGetsTheSheet() {
        // One route holds Home and 11 stops, the other only Home. After the list's second route is
        // deleted, row 1 of the route on the map must still be refused and show the sheet.
        storeRoute(place("Home", 1), *stops(11)); storeRoute(place("Home", 1))
        val map = openPlanner()
        val list = routeList(map, 2)
        routeMenu(list, 1, R.id.action_delete_route)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnDelete)!!.performClick()
        waitFor { list.routesAdapter.itemCount == 1 }
        pager(map).currentItem = 0
        assertNull(start(map, 1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(map.fragmentBinding().subscriptionSheet.rootView).state)
    }

    @Test
    fun m7_premiumUsersStartLongRoutesAlsoWhileATrialIsRequired() {
        // The premium flag lifts the 10-stop limit, and the start still works once a trial is
        // required.
        TinyDB.getInstance(app).putBoolean("is_premium", true)
        storeRoute(place("Home", 1), *stops(11))
        val map = openPlanner()
        assertEquals(Intent.ACTION_VIEW, start(map, 1)!!.action)
        map.isTrialRequired = true
        assertEquals(Intent.ACTION_VIEW, start(map, 2)!!.action)
    }

    @Test
    fun m7_whileATrialIsRequiredFreeUsersGetTheTrialSheet() {
        storeRoute(place("Home", 1), place("Shop", 2))
        val map = openPlanner()
        // A required trial blocks even a two-entry route for a free user and shows the trial
        // message on the sheet.
        map.isTrialRequired = true
        assertNull(start(map, 1))
        assertEquals(app.getString(R.string.start_your_trial_to_unlock_your_route),
            map.fragmentBinding().subscriptionSheet.textView.text.toString())
    }

    @Test
    fun m8_doneCompletesTheStopAndATapMakesAStopCurrent() {
        storeRoute(place("Home", 1, 1), place("A", 2, 4), place("B", 2), place("C", 2))
        val map = openPlanner()
        val stops = repository.selectedRoute!!.stopsList
        // Done on current stop A marks it done (1) and makes the next stop, B, current (4).
        rows(map)[1].findViewById<Button>(R.id.btnDoneDirection)!!.performClick()
        waitFor { stops[1].stopStatus == 1 }
        assertEquals(4, stops[2].stopStatus)

        // Tapping row 3 makes C current, returns B to pending (2) and centres the map on C's 48.1.
        rows(map)[3].performClick()
        waitFor { stops[3].stopStatus == 4 }
        assertEquals(2, stops[2].stopStatus)
        assertEquals(48.1, map.googleMap!!.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun m10_screenFollowsLoadingAndClearedRoute() {
        storeRoute(place("Home", 1))
        val map = openPlanner()
        // Setting the view model's LiveData directly drives the same observers the screen reacts
        // to.
        map.viewModel().isLoading.value = true
        assertEquals(View.VISIBLE, map.fragmentBinding().loadingContainer.visibility)
        map.viewModel().isLoading.value = false
        assertEquals(View.GONE, map.fragmentBinding().loadingContainer.visibility)
        // When stopsUpdated is true, the screen shows the empty container, sets routeCleared and
        // shows no stop rows.
        map.viewModel().stopsUpdated.value = true
        assertEquals(View.VISIBLE, map.fragmentBinding().emptyRouteContainer.visibility)
        assertEquals(true, map.viewModel().routeCleared.value)
        assertEquals(0, rows(map).size)
    }

    @Test
    fun m11_movingTheMapKeepsThePagerFromSwiping() {
        storeRoute(place("Home", 1))
        val map = openPlanner()
        // Moving the camera switches off swiping between pager pages; once the main looper idles,
        // swiping is allowed again.
        map.googleMap!!.moveCamera(CameraUpdateFactory.zoomIn())
        assertFalse(pager(map).isUserInputEnabled)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pager(map).isUserInputEnabled)
    }
}
