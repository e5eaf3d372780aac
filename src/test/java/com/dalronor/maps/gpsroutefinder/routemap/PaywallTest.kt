/*
 * Tests the paywall screen and the home screen's premium button under Robolectric. internet sets
 * the connectivity state a screen sees, and openPaywall starts PaywallUi and idles the main looper
 * so the fetch callbacks run. paywallView finds the AdaptyPaywallView inside the single
 * PaywallUiFragment.
 */
package com.dalronor.maps.gpsroutefinder.routemap

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.adapty.ui.AdaptyPaywallView
import com.android.gpslocation.declared
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import com.dalronor.maps.gpsroutefinder.routemap.activity.PaywallUi
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MainPaywallFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.PaywallUiFragment
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The paywall (W1-W3) on the Adapty stand-in, and the home premium button (H8). */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * TinyDB keeps a static instance. Releasing it makes the next test's getInstance bind to that
     * test's context instead of this one's.
     */
    @After
    fun releaseSettings() = TinyDB.getInstance(context).release()

    private fun internet(connected: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Without the internet capability, the active network counts as offline.
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun openPaywall(intent: Intent): PaywallUi {
        val activity = Robolectric.buildActivity(PaywallUi::class.java, intent).setup().get()
        // Idling runs the work the activity posted during setup.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * single() fails unless exactly one PaywallUiFragment is attached.
     */
    private fun paywallView(activity: PaywallUi) = activity.supportFragmentManager.fragments
        .filterIsInstance<PaywallUiFragment>().single().requireView() as AdaptyPaywallView

    @Test
    fun homePremiumButtonOpensTheDefaultPaywall() {
        internet(true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // declared makes launching an activity absent from the manifest throw, so this click also
        // checks that PaywallUi is declared.
        declared(home.binding.toolbar.premiumButton::performClick)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PaywallUi::class.java.name, intent.component?.className)
        val paywall = openPaywall(intent)
        val main = paywall.supportFragmentManager.fragments.filterIsInstance<MainPaywallFragment>().single()
        // A launch from the premium button must use the Unlock paywall id.
        assertEquals("Unlock", main.paywallId)
    }

    @Test
    fun offlineToastsAndCloses() {
        internet(false)
        val paywall = openPaywall(Intent(context, PaywallUi::class.java))
        // With no internet, the screen finishes at once and shows a toast.
        assertTrue(paywall.isFinishing)
        assertEquals(context.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paywallIsFetchedAndShownWithItsTagsAndProducts() {
        internet(true)
        val paywall = openPaywall(Intent(context, PaywallUi::class.java))
        val view = paywallView(paywall)
        assertEquals("Go Premium, Bruce", (view.getChildAt(0) as TextView).text.toString())
        // The first child is the title text, and exactly two children are buttons.
        assertEquals(2, (0 until view.childCount).count { view.getChildAt(it) is Button })
        // Once the products are loaded, the progress dialog must be gone.
        assertFalse(paywall.supportFragmentManager.fragments.filterIsInstance<MainPaywallFragment>()
            .single().progressDialog.isShowing)
    }

    @Test
    fun fetchErrorClosesWithToast() {
        internet(true)
        // An unknown paywallType makes the fetch fail, which takes PaywallCallback's error branch:
        // the screen finishes and its toast shows.
        val paywall = openPaywall(Intent(context, PaywallUi::class.java).putExtra("paywallType", "Missing"))
        assertTrue(paywall.isFinishing)
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun purchaseIsAnsweredUnpaidAndPremiumStaysOff() {
        internet(true)
        val paywall = openPaywall(Intent(context, PaywallUi::class.java))
        val view = paywallView(paywall)
        (0 until view.childCount).map { view.getChildAt(it) }.first { it is Button }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The purchase ends unpaid: premium stays off, the screen stays open and a not paid toast
        // shows.
        assertFalse(TinyDB.getInstance(context).isPremium())
        assertFalse(paywall.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not paid"))
    }

    @Test
    fun premiumUserSeesNoPremiumButton() {
        // Writes the key that isPremium reads before the home screen starts.
        TinyDB.getInstance(context).putBoolean("is_premium", true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(home.binding.toolbar.premiumButton.isShown)
    }
}
