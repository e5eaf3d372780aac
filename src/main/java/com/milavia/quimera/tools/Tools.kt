/*
 * Gathers install and network details through the context held by SDKConfig: the Play install
 * referrer as a query string, the active network's transport and the first non-loopback local IP
 * address. Each referrer method clears a volatile field and starts an InstallReferrerClient
 * connection. The client's callback writes the result into that field while the calling thread
 * spins until the field is non-empty. The two referrer methods format their results and report
 * failure differently.
 */
package com.milavia.quimera.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.milavia.quimera.SDKConfig
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

internal object Tools {

    @Volatile
    private var referrerUrl : String = ""

    /**
     * Same handoff for getGoogleAdsReferrer; its one-character values are status markers, not
     * results.
     */
    @Volatile
    private var referrer : String = ""

    /**
     * Returns "?" followed by the raw referrer text, the four timestamps and the install version.
     * Returns "-" when the answer isn't OK, reading throws RemoteException, or the service
     * disconnects.
     */
    fun fetchReferrerUrl(): String {
        // Clearing first makes the loop below wait for this call's callback, not a value left by
        // an earlier call.
        referrerUrl = ""

        val referrerClient = InstallReferrerClient.newBuilder(SDKConfig.context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        try {
                            val response: ReferrerDetails = referrerClient.installReferrer;
                            var url = "?";
                            // Unlike getGoogleAdsReferrer, the referrer text has no key: a
                            // referrer "a=b" gives "?a=b&referrerClickTimestampSeconds=...".
                            url += response.installReferrer;
                            url += "&referrerClickTimestampSeconds=" + response.referrerClickTimestampSeconds;
                            url += "&referrerClickTimestampServerSeconds=" + response.referrerClickTimestampServerSeconds;
                            url += "&installBeginTimestampSeconds=" + response.installBeginTimestampSeconds;
                            url += "&installBeginTimestampServerSeconds=" + response.installBeginTimestampServerSeconds;
                            referrerUrl = url + "&installVersion=" + response.installVersion;

                            Log.logGeneralMsg("GCLID OK -> ${referrerUrl}")
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            referrerUrl = "-";
                        } finally {
                            referrerClient.endConnection();
                        }
                    }
                    else -> {
                        // Any other answer ends the wait with the same marker and closes the
                        // connection.
                        referrerUrl = "-"
                        referrerClient.endConnection()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect also ends the wait, with the same marker.
                referrerUrl = "-"
            }
        })

        // Every callback branch stores a non-empty value, so the spin ends once the service
        // answers or disconnects.
        while (referrerUrl == null || referrerUrl?.length == 0) {}
        return referrerUrl
    }

    /**
     * Checks cellular, then Wi-Fi, then Ethernet, so a network with both cellular and Wi-Fi
     * transports reads as "MOBILE DATA". Returns "" when capabilities are null or none of the
     * three transports is present.
     */
    val connectionType: String get(){
        var result = ""

        val cm = SDKConfig.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)

        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                result = "MOBILE DATA"
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = "WIFI"
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                result = "ETHERNET"
            }
        }
        return result
    }

    @Throws(SocketException::class)
    fun getCurrentIP(): String? {
        val interfaces =
            Collections.list(NetworkInterface.getNetworkInterfaces())
        for (networkInterface in interfaces) {
            val addresses =
                Collections.list(networkInterface.getInetAddresses())
            for (address in addresses) {
                if (!address.isLoopbackAddress) {
                    return address.hostAddress
                }
            }
        }
        return ""
    }

    /**
     * Returns "?installReferrer=..." with the same timestamp and version parameters, or "" for
     * FEATURE_NOT_SUPPORTED, SERVICE_UNAVAILABLE, any other code, or a disconnect.
     */
    fun getGoogleAdsReferrer(): String {
        referrer = ""

        Log.logGeneralMsg("Trying to retrieve GCLID")
        val referrerClient = InstallReferrerClient.newBuilder(SDKConfig.context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        val response: ReferrerDetails = referrerClient.installReferrer;

                        var url = "?";
                        url += "installReferrer=" + response.installReferrer;
                        url += "&referrerClickTimestampSeconds=" + response.referrerClickTimestampSeconds;
                        url += "&referrerClickTimestampServerSeconds=" + response.referrerClickTimestampServerSeconds;
                        url += "&installBeginTimestampSeconds=" + response.installBeginTimestampSeconds;
                        url += "&installBeginTimestampServerSeconds=" + response.installBeginTimestampServerSeconds;
                        url += "&installVersion=" + response.installVersion;

                        Log.logGeneralMsg("GCLID OK -> ${url}")
                        referrer = url;
                    }
                    // The markers "1" to "4" only make the field non-empty so the wait ends; the
                    // length check below clears them.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Log.logGeneralMsg("GCLID FEATURE_NOT_SUPPORTED")
                        referrer = "1";
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Log.logGeneralMsg("GCLID SERVICE_UNAVAILABLE")
                        referrer = "2";
                    }
                    else -> {
                        Log.logGeneralMsg("GCLID -- SOMETHING WHEN WRONG")
                        referrer = "3";
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                referrer = "4";
            }
        })

        // Every answer and a disconnect set referrer, so the wait ends once one has arrived.
        while (referrer.length == 0) {
        }
        referrerClient.endConnection()
        // A successful result starts with "?" and carries several parameters, so length 1 marks a
        // status code.
        if (referrer.length == 1) {
            referrer = ""
        }
        return referrer
    }
}
