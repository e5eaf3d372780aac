/*
 * Robolectric tests of MainActivity's dialogs and delayed work. home() marks the tutorial as shown
 * in TinyDB and builds the screen. exitDialog() presses back and returns rateDialog, which carries
 * the exit buttons, a rating bar and a cross-promotion button. Tests read stored flags through
 * TinyDB's preferences and release TinyDB after each test.
 */
package com.dalronor.maps.gpsroutefinder.routemap.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.routemap.listeners.StoreLinkListener
import com.android.gpslocation.declared
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.GeoGussingActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.RFMainActivity
import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.activity.TutorialActivity
import com.dalronor.maps.gpsroutefinder.routemap.models.XpromoCampaignsItem
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The home screen's exit dialog (H2), rating (H3), popup (H4), cross-promotion (H5), routes
 * refresh (H6) and in-app review (H7).
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings get() = TinyDB.getInstance(context).preferences

    @After
    fun releaseSettings() = TinyDB.getInstance(context).release()

    private fun home(): MainActivity {
        // The tutorial flag is written before the activity is built, so every test's home screen
        // starts with it already set.
        TinyDB.getInstance(context).putBoolean(TutorialActivity.TUTORIAL_SHOWN, true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun exitDialog(home: MainActivity): AlertDialog {
        @Suppress("DEPRECATION") home.onBackPressed()
        // Cast to AlertDialog so getButton can be used; the tests also read the same rateDialog
        // object directly.
        return home.rateDialog as AlertDialog
    }

    /**
     * No must leave the dialog dismissed and the screen running; yes finishes, and on a second
     * screen a back key release sent to the dialog finishes too.
     */
    @Test
    fun backAsksToExitNoStaysYesOrBackAgainFinishes() {
        val home = home()
        exitDialog(home).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(home.rateDialog!!.isShowing)
        assertFalse(home.isFinishing)
        exitDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(home.isFinishing)

        val other = home()
        exitDialog(other).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(other.isFinishing)
    }

    /**
     * A rating of 3 must open a chooser around a mailto intent, leave is_rate_us_show false and
     * dismiss the dialog; 4 must open the store page for this package and set the flag, after
     * which the dialog hides the rating bar.
     */
    @Test
    fun ratingOfThreeAsksForFeedbackAndFourOpensTheStore() {
        val home = home()
        exitDialog(home).findViewById<RatingBar>(R.id.rating_bar)!!.rating = 3f
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)
        assertFalse(settings.getBoolean("is_rate_us_show", false))
        assertFalse(home.rateDialog!!.isShowing)

        exitDialog(home).findViewById<RatingBar>(R.id.rating_bar)!!.rating = 4f
        assertEquals("market://details?id=${context.packageName}", shadowOf(home).nextStartedActivity.dataString)
        assertTrue(settings.getBoolean("is_rate_us_show", false))
        // Once rated, the exit dialog asks no more.
        assertEquals(View.GONE, exitDialog(home).findViewById<RatingBar>(R.id.rating_bar)!!.visibility)
    }

    /**
     * The campaign button opens a view intent on xpromo_store_url; a StoreLinkListener built with
     * an empty link string must still start a view intent, with empty data.
     */
    @Test
    fun campaignOpensItsStoreLinkAndAnEmptyLinkOpensAnEmptyView() {
        val home = home()
        exitDialog(home).findViewById<Button>(R.id.btnAdCallToAction)!!.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(home.getString(R.string.xpromo_store_url), intent.dataString)

        StoreLinkListener(home, XpromoCampaignsItem("App", "", null), 0).onClick(null)
        assertEquals("", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun rateUsInTheDrawerRunsTheInAppReview() {
        val home = home()
        // Swapped in before the click; Play Core's FakeReviewManager runs the review flow without
        // showing anything, and the outcome is read from the IN-APP-REVIEW log.
        home.reviewManager = FakeReviewManager(home)
        home.drawerBinding.txtRateUs.performClick()
        idle()
        assertTrue(ShadowLog.getLogsForTag("IN-APP-REVIEW").any { it.msg == "review flow completed: true" })
    }

    /**
     * A press on the popup tile must open RFMainActivity, dismiss the popup and set
     * popupItemClicked; on a fresh home screen the geo guesser button must open GeoGussingActivity
     * and log Geo_Guesser_Start.
     */
    @Test
    fun popupOpensItsTileOrTheGeoGuesserWithItsStartEvent() {
        val home = home()
        idle()
        assertTrue(home.popup.isShowing)
        val tile = home.popup.contentView.findViewById<View>(R.id.tvPopupItem)!!
        // Only an ACTION_DOWN at 1, 1 is sent, with no up event, so the tile must react to the
        // press itself.
        declared { tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)) }
        assertEquals(RFMainActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertFalse(home.popup.isShowing)
        assertTrue(home.popupItemClicked)

        val other = home()
        idle()
        declared(other.popup.contentView.findViewById<View>(R.id.btnGeoGuesser)!!::performClick)
        assertEquals(GeoGussingActivity::class.java.name, shadowOf(other).nextStartedActivity.component?.className)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "Geo_Guesser_Start" })
    }

    @Test
    fun storedRoutesAreReloadedAMomentAfterHomeShows() {
        val repository: DataRepositry = GlobalContext.get().get()
        var created: RouteModel? = null
        repository.createNewRoute({ created = it }, "Trip")
        val home = home()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls against a ten second wall-clock deadline: each round sleeps 10 ms for real and
        // moves the paused main looper on by 100 ms, so at most about 1,000 rounds run;
        // created?.routeId stays null until the callback has run.
        while (!home.viewModel.routes().containsKey(created?.routeId) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // If the route never showed up, created!! or the map lookup throws here instead of the
        // loop hanging.
        assertEquals("Trip", home.viewModel.routes()[created!!.routeId]!!.routeName)
    }
}
