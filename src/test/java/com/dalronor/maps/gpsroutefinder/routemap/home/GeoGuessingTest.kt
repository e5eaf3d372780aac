/*
 * Robolectric tests of GeoGussingActivity: play() builds the screen, idles the main looper and
 * taps btnPlay, and each test then answers the permission request recorded on the screen's shadow
 * through answerPermissions. A grant must turn the last known GPS location into
 * LocationHelper.currentLatLng, after which back shows an exit dialog whose yes finishes. A denial
 * toasts and asks again while a rationale is still offered, and opens the app's details settings
 * once it is not.
 */
package com.dalronor.maps.gpsroutefinder.routemap.home

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.GeoGussingActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The geo guessing game: exit (G1), the location permission (G2), the street view's position (G3). */
@RunWith(RobolectricTestRunner::class)
class GeoGuessingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun play(): GeoGussingActivity {
        val game = Robolectric.buildActivity(GeoGussingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        game.findViewById<View>(R.id.btnPlay)!!.performClick()
        return game
    }

    @Test
    fun grantedThenTheStreetViewStandsAtThePlayerAndLeavingAsksFirst() {
        // The last known fix is set before the game starts, so it is already in place when the
        // grant arrives.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.1; longitude = 11.5 }
        shadowOf(context.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        val game = play()
        answerPermissions(game, true)
        // A delta of 0.0 demands the exact coordinates, with no conversion loss.
        assertEquals(48.1, LocationHelper.currentLatLng!!.latitude, 0.0)
        assertEquals(11.5, LocationHelper.currentLatLng!!.longitude, 0.0)

        @Suppress("DEPRECATION") game.onBackPressed()
        assertTrue(game.exitDialog!!.isShowing)
        game.exitDialog!!.findViewById<View>(R.id.btnYes)!!.performClick()
        assertTrue(game.isFinishing)
    }

    @Test
    fun deniedAsksAgainAndDeniedForGoodOpensTheSettings() {
        val packageManager = shadowOf(context.packageManager)
        val location = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With a rationale offered for both permissions, a denial counts as one the user can be
        // asked about again.
        location.forEach { packageManager.setShouldShowRequestPermissionRationale(it, true) }
        val game = play()
        val first = shadowOf(game).lastRequestedPermission
        answerPermissions(game, false)
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        // A request object other than the one before the answer shows that a new request was made.
        assertNotSame(first, shadowOf(game).lastRequestedPermission)

        location.forEach { packageManager.setShouldShowRequestPermissionRationale(it, false) }
        val other = play()
        // Clears earlier starts so the next started activity read below is the one the denial
        // caused.
        shadowOf(other).clearNextStartedActivities()
        answerPermissions(other, false)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(other).nextStartedActivity.action)
    }
}
