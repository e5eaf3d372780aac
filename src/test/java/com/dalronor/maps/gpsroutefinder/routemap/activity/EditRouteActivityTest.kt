/*
 * Tests EditRouteActivity under Robolectric. Routes are put straight into the repository's
 * in-memory routeList under id 42, except that e1 first saves its route through the repository.
 * start passes the id as a Long extra, and names lays the stop list out so its rows exist and
 * reads each place name. openSheet and setStayTime click through a stop's edit sheet and its
 * stay-time dialog, and each test then checks the route model, the rows and any saved copy.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import com.android.gpslocation.declared
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.android.gpslocation.waitFor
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

    /**
     * The route is only registered in routeList and not stored, so the activity must find it there
     * by id.
     */
    private fun route(vararg stops: PlaceModel) = RouteModel().apply {
        routeId = 42L
        routeName = "Trip"
        stopsList.addAll(stops)
        repository.routeList[routeId] = this
    }

    /**
     * Every stop sits at the same point. The type decides the row icon, with 1 giving the home
     * icon.
     */
    private fun place(name: String, type: Int) = PlaceModel(0, name, "$name street", type, LatLng(48.1, 11.5), 0)

    private fun start(route: RouteModel): EditRouteActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditRouteActivity::class.java)
        // putExtra with a Long picks the long overload, so the activity has to read the extra as a
        // long.
        intent.putExtra("routeId", route.routeId)
        return Robolectric.buildActivity(EditRouteActivity::class.java, intent).setup().get()
    }

    private fun names(activity: EditRouteActivity): List<String> {
        val list = activity.binding.rvStops
        // A layout 2000 pixels high leaves room to create a row for each stop these tests use.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPlaceName)!!.text.toString() }
    }

    @Test
    fun e1_stopsListedThenClearedAfterConfirmingThenLeave() {
        var stored: RouteModel? = null
        repository.createNewRoute({ created ->
            created.stopsList.addAll(listOf(place("Home", 1), place("Shop", 2), place("Park", 2), place("End", 3)))
            // Saving inside the create callback means stored is set only after both calls have
            // reported back.
            repository.updateRoute(created) { stored = it }
        }, "Trip")
        waitFor { stored != null }
        val route = stored!!.also { repository.routeList[it.routeId] = it }
        val activity = start(route)
        assertEquals(listOf("Home", "Shop", "Park", "End"), names(activity))

        activity.binding.clearStopsButton.performClick()
        // Confirming the clear drops the middle stops: of Home, Shop, Park and End, only the first
        // and last remain.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()
        assertEquals(listOf("Home", "End"), route.stopsList.map { it.placeName })
        // The empty-stops view must show when only the start and end stops are left.
        assertEquals(View.VISIBLE, activity.binding.emptyStopsLayout.visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        var saved: List<RouteModel>? = null
        repository.getAllRoutesFromLocalDB { saved = it }
        waitFor { saved != null }
        // The stored copy must already match, so the clear is saved and not only changed in
        // memory.
        assertEquals(listOf("Home", "End"), saved!!.single().stopsList.map { it.placeName })

        activity.binding.btnBack.performClick()
        // Leaving must set the repository's optimize-button flag to false.
        assertEquals(false, repository.optimizeButtonVisible.value)
        assertTrue(activity.isFinishing)
    }

    private fun openSheet(activity: EditRouteActivity, index: Int): BottomSheetDialog {
        names(activity)
        // A row click opens the stop's edit sheet, which is then the latest dialog.
        activity.binding.rvStops.getChildAt(index).performClick()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun setStayTime(sheet: BottomSheetDialog, text: String): Dialog {
        sheet.findViewById<View>(R.id.tvDefaultStopDuration)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etTime)!!.setText(text)
        dialog.findViewById<View>(R.id.btnSetTime)!!.performClick()
        return dialog
    }

    @Test
    fun e2_editStopThenDoneSavesThenDelete() {
        val shop = place("Shop", 2)
        val route = route(place("Home", 1), shop, place("End", 3))
        val activity = start(route)
        val sheet = openSheet(activity, 1)
        sheet.findViewById<View>(R.id.btnASAP)!!.performClick()
        assertTrue(shop.isASAP)
        // A valid 15 closes the stay-time dialog and stores 15 on the stop.
        assertFalse(setStayTime(sheet, "15").isShowing)
        assertEquals(15, shop.stopStayTime)
        // The label puts two spaces between the number and minutes.
        assertEquals("15  minutes", sheet.findViewById<TextView>(R.id.tvDefaultStopDuration)!!.text.toString())
        sheet.findViewById<View>(R.id.tvArrivalTimeFrom)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(9, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The hour 9 and minute 5 show zero-padded as 09:05.
        assertEquals("09:05", sheet.findViewById<TextView>(R.id.tvArrivalTimeFrom)!!.text.toString())
        sheet.findViewById<EditText>(R.id.etAddNotes)!!.setText("ring twice")
        sheet.findViewById<View>(R.id.btnDone)!!.performClick()
        // With only the from time chosen, the stored arrival text is that time followed by a dash
        // with nothing after it.
        assertEquals("09:05-", shop.userSelectedArrivalTime)
        assertEquals("ring twice", shop.stopNotes)
        assertFalse(sheet.isShowing)

        val again = openSheet(activity, 1)
        again.findViewById<View>(R.id.btnDeleteStop)!!.performClick()
        assertEquals(listOf("Home", "End"), route.stopsList.map { it.placeName })
        // Deleting from the sheet updates both the route model and the shown rows.
        assertEquals(listOf("Home", "End"), names(activity))
    }

    @Test
    fun stayTimeEmptyOrOutside1To60IsRefused() {
        val shop = place("Shop", 2)
        val activity = start(route(place("Home", 1), shop))
        val sheet = openSheet(activity, 1)
        val dialog = setStayTime(sheet, "")
        // Empty input is refused with an error on the field rather than a toast.
        assertEquals("Enter time", dialog.findViewById<EditText>(R.id.etTime)!!.error.toString())
        for (text in listOf("0", "61")) {
            setStayTime(sheet, text)
            // 0 and 61 fall just outside the accepted 1 to 60 and are refused with a toast.
            assertEquals("Minutes must be between 1 and 60", ShadowToast.getTextOfLatestToast())
        }
        // The refused inputs leave the stop's stay time at 0, as place() built it.
        assertEquals(0, shop.stopStayTime)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun e3_addStopOpensTheStopPickerWithTheRouteIdAndShowsTheResult() {
        val route = route(place("Home", 1), place("End", 3))
        val activity = start(route)
        declared { activity.binding.btnAddStop.performClick() }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectStopActivity::class.java.name, started.intent.component!!.className)
        // The -1 default would show up if the extra were missing or of a different type.
        assertEquals(42L, started.intent.getLongExtra("routeId", -1L))

        route.stopsList.add(1, place("Cafe", 2))
        // The result carries no data, so the list must be rebuilt from the route, which now holds
        // Cafe.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(listOf("Home", "Cafe", "End"), names(activity))
    }
}
