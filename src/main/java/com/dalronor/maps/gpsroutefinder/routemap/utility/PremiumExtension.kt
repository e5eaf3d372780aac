package com.dalronor.maps.gpsroutefinder.routemap.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dalronor.maps.gpsroutefinder.routemap.activity.PaywallUi

/** Opens the paywall; with no "paywallType" extra it shows PaywallUi's default paywall. */
fun openPremium(context: Context) {
    context.startActivity(Intent(context, PaywallUi::class.java))
}

/** Whether the active network reaches the internet; the activity is the screen that asks. */
fun isInternetConnected(context: Context, @Suppress("UNUSED_PARAMETER") activity: Activity): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
