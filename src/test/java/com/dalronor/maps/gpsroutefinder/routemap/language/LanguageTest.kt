/*
 * Robolectric tests of LanguageActivity, reached as a user reaches it: from the home drawer's
 * language entry, with the intent the home screen started. Picking another language must set the
 * default locale, restart MainActivity with new-task and clear-top, and finish; picking the
 * checked one must do nothing. TinyDB.instance is nulled before each test and the JVM default
 * locale restored after.
 */
package com.dalronor.maps.gpsroutefinder.routemap.language

import android.content.Intent
import android.view.View
import com.android.gpslocation.declared
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.LanguageActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * Read when the test instance is built, before any test changes the default locale.
     */
    private val systemLocale = Locale.getDefault()

    @Before
    fun freshSettings() {
        TinyDB.instance = null
    }

    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    /** Opens the language screen from the home drawer, as a user does. */
    private fun openLanguageScreen(): LanguageActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.toolbar.navigationButton.performClick()
        declared(home.drawerBinding.txtLanguage::performClick)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)
        shadowOf(home).clearNextStartedActivities()
        // visible() attaches the screen's window so the list lays out its rows, which row()
        // searches.
        return Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Looks only at rows already laid out and takes the first whose name text equals name; first
     * throws NoSuchElementException when none does.
     */
    private fun row(screen: LanguageActivity, name: String): View {
        val list = screen.binding.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.txtLanguageName)!!.text == name }
    }

    @Test
    fun pickingALanguageAppliesItAndRestartsHome() {
        val screen = openLanguageScreen()
        declared(row(screen, "Español")::performClick)

        assertEquals("es", Locale.getDefault().language)
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flags are compared exactly, so any extra flag on the restart intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.flags)
        assertTrue(screen.isFinishing)
        val home = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("es", home.resources.configuration.locales[0].language)
    }

    @Test
    fun pickingTheSelectedLanguageDoesNothing() {
        val screen = openLanguageScreen()
        val current = row(screen, "English")
        assertTrue(current.findViewById<android.widget.RadioButton>(R.id.rbLanguage)!!.isChecked)
        // Both the row and its radio button are clicked, and neither may start an activity or
        // finish the screen.
        current.performClick()
        current.findViewById<View>(R.id.rbLanguage)!!.performClick()

        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }
}
