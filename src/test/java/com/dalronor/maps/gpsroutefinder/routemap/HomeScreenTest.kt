/*
 * Starts MainActivity through setup() under Robolectric and checks the toolbar title, which also
 * shows that the launcher screen builds without throwing.
 */
package com.dalronor.maps.gpsroutefinder.routemap

import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun launcherShowsHomeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Route Planner", activity.binding.toolbar.title.text.toString())
    }
}
