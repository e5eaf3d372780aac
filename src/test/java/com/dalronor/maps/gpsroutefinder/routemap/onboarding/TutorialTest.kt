/*
 * Runs the onboarding as a first start: with no tutorial flag stored, building the home screen
 * starts TutorialActivity, and firstStart builds that activity from the intent. Pages are
 * fragments in a ViewPager2, found by the tag "f" followed by the page number. click() idles the
 * main looper for a second before and after each tap, so that pages are attached and page changes
 * settle. Skipping must end the onboarding for good, which the test checks by building a second
 * home screen that starts nothing.
 */
package com.dalronor.maps.gpsroutefinder.routemap.onboarding

import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.android.gpslocation.declared
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.TutorialActivity
import com.dalronor.maps.gpsroutefinder.routemap.fragments.FirstScreenFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.TutorialFragment
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    @Before
    fun freshSettings() {
        // Without a stored instance, the tutorial flag from another test is not read, so the home
        // screen counts as a first start.
        TinyDB.instance = null
    }

    /** The onboarding as the first start of the home screen opens it. */
    private fun firstStart(): TutorialActivity {
        val home = declared { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(TutorialActivity::class.java, intent).setup().visible().get()
    }

    private fun TutorialActivity.click(page: Int, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // findFragmentByTag returns null until the pager has created that page, which is why the
        // idle comes before the lookup; the !! then fails the test.
        supportFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun pinsOpenTheirPagesAndSkipEndsOnboarding() {
        val tutorial = firstStart()
        tutorial.click(0, R.id.pin4)
        // Pin 4 on the first page jumps straight to page 4, where the button reads "Start" and the
        // progress bar shows 5, one more than the page index.
        assertEquals(4, tutorial.binding.viewPager.currentItem)
        assertEquals("Start", tutorial.binding.button.text.toString())
        assertEquals(5, tutorial.findViewById<ProgressBar>(R.id.progressBar)!!.progress)
        tutorial.click(4, R.id.pin2)
        assertEquals(2, tutorial.binding.viewPager.currentItem)

        // Going back to page 0 makes "f0" the page whose skip link is tapped.
        tutorial.binding.viewPager.currentItem = 0
        tutorial.click(0, R.id.tvSkip)
        assertTrue(tutorial.isFinishing)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Skip stored the tutorial as shown, so a new home screen starts no activity.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun introClipLoops() {
        val tutorial = firstStart()
        tutorial.click(0, R.id.pin1)
        val screen = tutorial.supportFragmentManager.findFragmentByTag("f1") as FirstScreenFragment
        // The host's part: the media framework opens the clip that the page set and prepares it.
        val video = shadowOf(screen.binding.videoView)
        val clip = Uri.parse(video.videoURIString)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tutorial, clip), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = MediaPlayer()
        player.setDataSource(tutorial, clip)
        player.setOnPreparedListener(video.onPreparedListener)
        player.prepareAsync()
        shadowOf(Looper.getMainLooper()).idle()
        // The page's prepared listener must turn on looping for the player it receives and start
        // the video view.
        assertTrue(player.isLooping)
        assertTrue(screen.binding.videoView.isPlaying)
    }

    @Test
    fun pageWithoutLayoutArgumentShowsTheFirstLayout() {
        // The activity is built without an intent and the page is added with no arguments, yet the
        // page still inflates a layout with the skip link, and skip finishes the host.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val page = TutorialFragment()
        tutorial.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<View>(R.id.tvSkip)!!.performClick()
        assertTrue(tutorial.isFinishing)
    }
}
